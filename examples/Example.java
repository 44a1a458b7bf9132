/*
 * Builds one railway system from three paths, where red and blue share station 4 and apart touches
 * neither. It then prints the answer of each query in the system interface, and finally removes
 * blue to show the station count shrink.
 */
import com.oocourse.specs3.models.Path;

public class Example {
    /**
     * Declares Exception because the id lookups and route queries throw checked exceptions; with
     * these stations and ids none of them is reached.
     */
    public static void main(String[] args) throws Exception {
        MyRailwaySystem system = new MyRailwaySystem();
        Path red = new MyPath(1, 2, 3, 4);
        Path blue = new MyPath(4, 5, 6);
        Path apart = new MyPath(10, 11);
        System.out.println("addPath red: " + system.addPath(red));
        System.out.println("addPath blue: " + system.addPath(blue));
        System.out.println("addPath apart: " + system.addPath(apart));
        // An equal but separate path is not stored twice: per the tests it returns the existing id
        // 1 and size stays 3.
        System.out.println("addPath red again: "
                + system.addPath(new MyPath(1, 2, 3, 4)));

        System.out.println("size: " + system.size());
        System.out.println("containsPath blue: " + system.containsPath(blue));
        System.out.println("containsPathId 3: " + system.containsPathId(3));
        System.out.println("getPathById 2 equals blue: "
                + system.getPathById(2).equals(blue));
        System.out.println("getPathId apart: " + system.getPathId(apart));

        System.out.println("getDistinctNodeCount: "
                + system.getDistinctNodeCount());
        System.out.println("containsNode 5: " + system.containsNode(5));
        System.out.println("containsEdge 4 5: " + system.containsEdge(4, 5));
        System.out.println("isConnected 1 6: " + system.isConnected(1, 6));
        // Stations 1 and 10 lie in different blocks, so this prints false rather than throwing,
        // and the block count below is 2.
        System.out.println("isConnected 1 10: " + system.isConnected(1, 10));
        System.out.println("getConnectedBlockCount: "
                + system.getConnectedBlockCount());
        System.out.println("getShortestPathLength 1 6: "
                + system.getShortestPathLength(1, 6));
        System.out.println("getLeastTicketPrice 1 6: "
                + system.getLeastTicketPrice(1, 6));
        System.out.println("getLeastTransferCount 1 6: "
                + system.getLeastTransferCount(1, 6));
        System.out.println("getLeastUnpleasantValue 1 6: "
                + system.getLeastUnpleasantValue(1, 6));
        System.out.println("getUnpleasantValue red 1 4: "
                + system.getUnpleasantValue(red, 1, 4));

        // Stations 5 and 6 leave with blue, while 4 stays because red still uses it, so the count
        // drops from 8 to 6.
        System.out.println("removePath blue: " + system.removePath(blue));
        System.out.println("getDistinctNodeCount: "
                + system.getDistinctNodeCount());
    }
}
