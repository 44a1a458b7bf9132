// Stand-in for the outside package com.oocourse.specs3.models, which no
// registry serves: only what the project's code calls, written from it.
package com.oocourse.specs3.models;

public interface RailwaySystem {
    int size();

    boolean containsPath(Path path);

    boolean containsPathId(int pathId);

    Path getPathById(int pathId) throws PathIdNotFoundException;

    int getPathId(Path path) throws PathNotFoundException;

    int addPath(Path path);

    int removePath(Path path) throws PathNotFoundException;

    void removePathById(int pathId) throws PathIdNotFoundException;

    int getDistinctNodeCount();

    boolean containsNode(int nodeId);

    boolean containsEdge(int fromNodeId, int toNodeId);

    boolean isConnected(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException;

    int getShortestPathLength(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException;

    int getLeastTicketPrice(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException;

    int getLeastTransferCount(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException;

    int getUnpleasantValue(Path path, int fromNodeId, int toNodeId);

    int getLeastUnpleasantValue(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException;

    int getConnectedBlockCount();
}
