// Stand-in for the outside package com.oocourse.specs3.models, which no
// registry serves: only what the project's code calls, written from it.
package com.oocourse.specs3.models;

public class NodeNotConnectedException extends Exception {
    public NodeNotConnectedException(int fromNodeId, int toNodeId) {
        super("Nodes not connected: " + fromNodeId + " and " + toNodeId);
    }
}
