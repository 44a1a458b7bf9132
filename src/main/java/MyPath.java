/*
 * Holds an ordered sequence of node ids as a Path, keeping a list for position lookups and
 * iteration and a hash set for membership and distinct counts. Equality, ordering and hashing
 * follow the node order, and two helpers derive unpleasant values from node ids modulo 5.
 */
import com.oocourse.specs3.models.Path;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class MyPath implements Path {
    private ArrayList<Integer> nodes;
    private HashSet<Integer> hashNodes;

    /**
     * Both collections are filled from the same varargs array, so a repeated id appears each time
     * in nodes but once in hashNodes, and size() can exceed getDistinctNodeCount().
     */
    public MyPath(int... nodeList) {
        this.nodes = IntStream.of(nodeList).boxed().collect(
                Collectors.toCollection(ArrayList::new));
        this.hashNodes = IntStream.of(nodeList).boxed().collect(
                Collectors.toCollection(HashSet::new));
    }

    @Override
    public int size() {
        return nodes.size();
    }

    @Override
    public int getNode(int index) {
        return nodes.get(index);
    }

    public boolean containsNode(int node) {
        return hashNodes.contains(node);
    }

    public int getDistinctNodeCount() {
        return hashNodes.size();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares against any Path implementation node by node, so equal node sequences are equal
        // whatever their class.
        if (!(obj instanceof Path)) {
            return false;
        }
        if (((Path) obj).size() != this.size()) {
            return false;
        }
        for (int i = 0; i < this.size(); i++) {
            if (((Path) obj).getNode(i) != this.nodes.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isValid() {
        return nodes.size() >= 2;
    }

    @Override
    public int compareTo(Path p) {
        // Orders by node id position by position and then by length: [1,2] against [1,2,5] returns
        // 2 - 3 = -1, so a prefix sorts first.
        for (int i = 0; i < Math.min(p.size(), this.size()); i++) {
            if (this.getNode(i) > p.getNode(i)) {
                return 1;
            } else if (this.getNode(i) < p.getNode(i)) {
                return -1;
            }
        }
        return this.size() - p.size();
    }

    @Override
    public Iterator<Integer> iterator() {
        return nodes.iterator();
    }

    public int getUnpleasantValue(int nodeId) {
        if (!this.containsNode(nodeId)) {
            return 0;
        }
        // The double modulo maps negative ids into 0..4 as well: -3 gives (-3 + 5) % 5 = 2, so the
        // value is 4^2 = 16.
        return (int) Math.pow(4, (nodeId % 5 + 5) % 5);
    }

    public static int getEdgeUnpleasantValue(int n1, int n2) {
        int f1 = (n1 % 5 + 5) % 5;
        int f2 = (n2 % 5 + 5) % 5;
        // Uses the larger residue of the two ends: ids 7 and 3 give residues 2 and 3, so the edge
        // costs 4^3 = 64.
        return (int)Math.pow(4, Math.max(f1, f2));
    }

    @Override
    public int hashCode() {
        // Hashes the list in order, matching the order-sensitive comparison in equals.
        return this.nodes.hashCode();
    }
}
