/*
 * Stores railway paths under increasing integer ids in two mirrored maps and answers route queries
 * from four graphs built from them. Each successful add or remove rebuilds all four through
 * loadAll, so queries read graphs that match the current path set. The naive graph links
 * consecutive nodes with weight 1 for connectivity, hop counts and block counts. The other three
 * link every pair of nodes on one path with a cost that includes a fixed per-ride charge, and each
 * query subtracts one charge because the first ride is not a transfer.
 */
import com.oocourse.specs3.models.NodeIdNotFoundException;
import com.oocourse.specs3.models.NodeNotConnectedException;
import com.oocourse.specs3.models.Path;
import com.oocourse.specs3.models.PathIdNotFoundException;
import com.oocourse.specs3.models.PathNotFoundException;
import com.oocourse.specs3.models.RailwaySystem;

import java.util.HashMap;

public class MyRailwaySystem implements RailwaySystem {
    /**
     * Both maps must change together; path2pid looks paths up through Path equals and hashCode, so
     * two paths with the same node sequence share one id.
     */
    private HashMap<Path, Integer> path2pid;
    private HashMap<Integer, Path> pid2path;
    /**
     * Next id to hand out; it only grows, so ids of removed paths are not reused.
     */
    private int curPathId = 1;

    private UndirectedGraph naiveGraph;
    private UndirectedGraph priceGraph;
    private UndirectedGraph pleasantGraph;
    private UndirectedGraph transferGraph;

    enum GraphType {
        price, pleasant, transfer
    }

    public MyRailwaySystem() {
        path2pid = new HashMap<>();
        pid2path = new HashMap<>();
        naiveGraph = new UndirectedGraph();
        priceGraph = new UndirectedGraph();
        pleasantGraph = new UndirectedGraph();
        transferGraph = new UndirectedGraph();
    }

    private void loadAll() {
        naiveGraph = loadNaiveGraph();
        priceGraph = loadFullConnectedGraph(GraphType.price);
        pleasantGraph = loadFullConnectedGraph(GraphType.pleasant);
        transferGraph = loadFullConnectedGraph(GraphType.transfer);
    }

    private UndirectedGraph loadNaiveGraph() {
        UndirectedGraph g = new UndirectedGraph();
        for (Path p : path2pid.keySet()) {
            Integer previous = null;
            for (Integer i: p) {
                if (previous != null) {
                    // Both directions are added because addEdge registers only fromId as a node
                    // and stores only the forward entry.
                    g.addEdge(previous, i, 1);
                    g.addEdge(i, previous, 1);
                }
                previous = i;
            }
        }
        return g;
    }

    /**
     * Cost of one step between neighbouring nodes on a path: 1 per hop for price and transfer, and
     * 4 to the larger residue of the two ends for pleasant.
     */
    private int miniWeight(int fromId, int toId, GraphType tag) {
        switch (tag) {
            case price:
                return 1;
            case pleasant:
                return MyPath.getEdgeUnpleasantValue(fromId, toId);
            case transfer:
                return 1;
            default:
                return 1;
        }
    }

    // Weight of a direct hop within one path, including the per-transfer
    // cost that is subtracted once again by the query methods.
    private int weight(int dis, GraphType tag) {
        switch (tag) {
            case price:
                // A ride of 3 hops costs 5; two rides of 2 and 1 hops cost 4 + 3 = 7, and the
                // query's minus 2 leaves 5, which is 3 hops plus 2 for the one transfer.
                return dis + 2;
            case pleasant:
                return dis + 32;
            case transfer:
                // Distance is ignored here, so every ride costs 1 and k rides minus 1 gives k - 1
                // transfers.
                return 1;
            default:
                return 1;
        }
    }

    /**
     * For each path, shortest in-path distances come from a throwaway graph, then every ordered
     * pair of its nodes, a node with itself included, gets a direct edge. addEdge keeps the
     * smaller weight when a pair repeats across paths, so a later shortest-path search picks the
     * cheapest mix of rides.
     */
    private UndirectedGraph loadFullConnectedGraph(GraphType tag) {
        UndirectedGraph g = new UndirectedGraph();
        for (Path p : path2pid.keySet()) {
            UndirectedGraph mini = new UndirectedGraph();
            Integer previous = null;
            for (Integer i : p) {
                if (previous != null) {
                    mini.addEdge(previous, i, miniWeight(previous, i, tag));
                    mini.addEdge(i, previous, miniWeight(previous, i, tag));
                }
                previous = i;
            }

            for (Integer i : p) {
                for (Integer j : p) {
                    g.addEdge(i, j, weight(mini.getShortestLength(i, j), tag));
                    g.addEdge(j, i, weight(mini.getShortestLength(i, j), tag));
                }
            }
        }
        return g;
    }



    @Override
    public int size() {
        return path2pid.size();
    }

    @Override
    public boolean containsPath(Path path) {
        return path2pid.containsKey(path);
    }

    @Override
    public boolean containsPathId(int pathId) {
        return pid2path.containsKey(pathId);
    }

    @Override
    public Path getPathById(int pathId) throws PathIdNotFoundException {
        if (!containsPathId(pathId)) {
            throw new PathIdNotFoundException(pathId);
        }
        return pid2path.get(pathId);
    }

    @Override
    public int getPathId(Path path) throws PathNotFoundException {
        if (path == null || !path.isValid() || !containsPath(path)) {
            throw new PathNotFoundException(path);
        }
        return path2pid.get(path);
    }

    @Override
    public int addPath(Path path) {
        if (path == null || !path.isValid()) {
            // Null and paths of fewer than two nodes are answered with id 0 instead of an
            // exception.
            return 0;
        }
        if (!containsPath(path)) {
            path2pid.put(path, curPathId);
            pid2path.put(curPathId, path);
            // The maps are updated before the rebuild because loadAll reads path2pid's keys.
            this.loadAll();
            // Returns the id just assigned, then advances the counter.
            return curPathId++;
        } else {
            // An equal path already stored keeps its first id and nothing is rebuilt.
            return path2pid.get(path);
        }
    }

    @Override
    public int removePath(Path path) throws PathNotFoundException {
        if (path == null || !path.isValid() || !containsPath(path)) {
            throw new PathNotFoundException(path);
        }
        // The checks above mean getPathId cannot throw here.
        int pathId = getPathId(path);
        pid2path.remove(pathId);
        path2pid.remove(path);
        this.loadAll();
        return pathId;
    }

    @Override
    public void removePathById(int pathId) throws PathIdNotFoundException {
        if (!containsPathId(pathId)) {
            throw new PathIdNotFoundException(pathId);
        }
        Path path = getPathById(pathId);
        path2pid.remove(path);
        pid2path.remove(pathId);
        this.loadAll();
    }

    @Override
    public int getDistinctNodeCount() {
        // Every node of a stored path has at least one edge, so the naive graph's node count is
        // the number of distinct nodes.
        return naiveGraph.size();
    }

    @Override
    public boolean containsNode(int nodeId) {
        return naiveGraph.containsNode(nodeId);
    }

    @Override
    public boolean containsEdge(int fromNodeId, int toNodeId) {
        return naiveGraph.containsEdge(fromNodeId, toNodeId);
    }

    @Override
    public boolean isConnected(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException {
        if (!containsNode(fromNodeId)) {
            throw new NodeIdNotFoundException(fromNodeId);
        }
        if (!containsNode(toNodeId)) {
            throw new NodeIdNotFoundException(toNodeId);
        }
        // Handled first because a node's distance to itself is 0 and would fail the > 0 test
        // below.
        if (fromNodeId == toNodeId) {
            return true;
        }
        // getShortestLength gives -1 for unreachable nodes and a positive hop count otherwise.
        return naiveGraph.getShortestLength(fromNodeId, toNodeId) > 0;
    }

    @Override
    public int getShortestPathLength(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        return naiveGraph.getShortestLength(fromNodeId, toNodeId);
    }

    @Override
    public int getLeastTicketPrice(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        // Removes the one per-ride charge of 2 that the first ride adds without being a transfer.
        return priceGraph.getShortestLength(fromNodeId, toNodeId) - 2;
    }

    @Override
    public int getLeastTransferCount(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        return transferGraph.getShortestLength(fromNodeId, toNodeId) - 1;
    }

    @Override
    public int getUnpleasantValue(Path p, int fromNodeId, int toNodeId) {
        // Uses pleasant weights of the given path alone, so the result carries no transfer charge.
        UndirectedGraph mini = new UndirectedGraph();
        Integer previous = null;
        for (Integer i: p) {
            if (previous != null) {
                mini.addEdge(previous, i,
                        miniWeight(previous, i, GraphType.pleasant));
                mini.addEdge(i, previous,
                        miniWeight(previous, i, GraphType.pleasant));
            }
            previous = i;
        }
        return mini.getShortestLength(fromNodeId, toNodeId);
    }

    @Override
    public int getLeastUnpleasantValue(int fromNodeId, int toNodeId)
            throws NodeIdNotFoundException, NodeNotConnectedException {
        if (!isConnected(fromNodeId, toNodeId)) {
            throw new NodeNotConnectedException(fromNodeId, toNodeId);
        }
        if (fromNodeId == toNodeId) {
            return 0;
        }
        // Two rides of cost a and b give a + b + 64 in the graph, so subtracting 32 leaves a + b +
        // 32, exactly one transfer's charge.
        return pleasantGraph.getShortestLength(fromNodeId, toNodeId) - 32;
    }

    @Override
    public int getConnectedBlockCount() {
        // Each rebuild creates a new graph, so the block count cached inside it is recomputed
        // after every change.
        return naiveGraph.getBlockNum();
    }
}
