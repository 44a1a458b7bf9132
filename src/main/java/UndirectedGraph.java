/*
 * Weighted graph kept as a map from node to a map of neighbour and weight, with lazily cached
 * single-source distances and component count. The caches are filled on the first query and
 * addEdge never clears them, so all edges must be added before querying. Callers add each edge in
 * both directions with equal weights, which the distance lookup relies on to answer a pair from
 * either end.
 */
import java.util.HashMap;
import java.util.HashSet;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class UndirectedGraph {
    private HashMap<Integer, HashMap<Integer, Integer>> adjTable;
    private HashMap<Integer, HashMap<Integer, Integer>> minDis;
    /**
     * -1 means the components have not been counted yet.
     */
    private int blockNum = -1;

    private static final int INF = Integer.MAX_VALUE;

    public UndirectedGraph() {
        adjTable = new HashMap<>();
        minDis = new HashMap<>();
    }

    public int size() {
        return adjTable.size();
    }

    public void addNode(int id) {
        if (adjTable.containsKey(id)) {
            return;
        }
        HashMap<Integer, Integer> adjs = new HashMap<>();
        adjTable.put(id, adjs);
    }

    /**
     * Only fromId becomes a node and only the forward entry is written; a repeated edge keeps the
     * smaller weight.
     */
    public void addEdge(int fromId, int toId, int weight) {
        addNode(fromId);
        if (!adjTable.get(fromId).containsKey(toId)) {
            adjTable.get(fromId).put(toId, weight);
        } else if (weight < adjTable.get(fromId).get(toId)) {
            adjTable.get(fromId).replace(toId, weight);
        }
    }

    public boolean containsEdge(int fromId, int toId) {
        return adjTable.containsKey(fromId)
                && adjTable.get(fromId).containsKey(toId);
    }

    public boolean containsNode(int id) {
        return adjTable.containsKey(id);
    }

    public int getShortestLength(int fromId, int toId) {
        // A search runs only when neither end has cached distances; a cache from either end serves
        // the pair because weights are symmetric.
        if (!minDis.containsKey(fromId) && !minDis.containsKey(toId)) {
            spfa(fromId);
        }
        if (minDis.containsKey(fromId) && minDis.get(fromId).containsKey(toId)) {
            return minDis.get(fromId).get(toId);
        } else if (minDis.containsKey(toId)
                && minDis.get(toId).containsKey(fromId)) {
            return minDis.get(toId).get(fromId);
        }
        // Cached results hold only reachable nodes, so a missing entry means no route.
        return -1;
    }

    private int getWeight(int e1, int e2) {
        return adjTable.get(e1).get(e2);
    }

    // Queue-based shortest paths from src; caches distances of reachable nodes.
    private void spfa(int src) {
        HashMap<Integer, Integer> dis = new HashMap<>();
        // INF marks unreached nodes; a node is queued only after its distance becomes finite, so a
        // dequeued distance plus a weight never starts from INF.
        for (int other : adjTable.keySet()) {
            dis.put(other, INF);
        }
        dis.replace(src, 0);

        HashSet<Integer> inQueue = new HashSet<>();
        Queue<Integer> queue = new LinkedBlockingDeque<>();
        queue.add(src);
        while (!queue.isEmpty()) {
            int cur = queue.remove();
            inQueue.remove(cur);
            for (int curAdj : adjTable.get(cur).keySet()) {
                if (dis.get(curAdj) > (dis.get(cur) + getWeight(cur, curAdj))) {
                    dis.replace(curAdj, dis.get(cur) + getWeight(cur, curAdj));
                    // inQueue stops a node being queued twice at once, but it can be queued again
                    // later if its distance drops further.
                    if (!inQueue.contains(curAdj)) {
                        inQueue.add(curAdj);
                        queue.add(curAdj);
                    }
                }
            }
        }
        HashMap<Integer, Integer> res = new HashMap<>();
        for (int i: dis.keySet()) {
            // Unreachable nodes are left out, which getShortestLength reads as -1.
            if (dis.get(i) != INF) {
                res.put(i, dis.get(i));
            }
        }
        minDis.put(src, res);
    }

    public int getBlockNum() {
        if (this.blockNum != -1) {
            return this.blockNum;
        } else {
            // Set to 0 only on the first call, so later calls return the stored count.
            this.blockNum = 0;
        }

        HashSet<Integer> visited = new HashSet<>();
        // Breadth-first search from each node not yet visited; each such search covers one
        // connected component.
        for (int src : adjTable.keySet()) {
            if (!visited.contains(src)) {
                Queue<Integer> queue = new LinkedBlockingDeque<>();
                queue.add(src);
                visited.add(src);
                while (!queue.isEmpty()) {
                    int cur = queue.remove();
                    for (int curAdj : adjTable.get(cur).keySet()) {
                        if (!visited.contains(curAdj)) {
                            queue.add(curAdj);
                            visited.add(curAdj);
                        }
                    }
                }
                blockNum += 1;
            }
        }
        return blockNum;
    }

}
