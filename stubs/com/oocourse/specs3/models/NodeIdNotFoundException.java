// Stand-in for the outside package com.oocourse.specs3.models, which no
// registry serves: only what the project's code calls, written from it.
package com.oocourse.specs3.models;

public class NodeIdNotFoundException extends Exception {
    public NodeIdNotFoundException(int nodeId) {
        super("Node id not found: " + nodeId);
    }
}
