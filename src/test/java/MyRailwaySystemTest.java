/*
 * Runs the railway system against a fixture of red 1-2-3-4, blue 4-5-6 sharing station 4, and
 * apart 10-11. The fixture is rebuilt before each test, so removals in one test do not reach
 * another. The tests cover ids, lookups, removal, station and track queries, connectivity and the
 * four route measures. The asserted prices fit a cost of 1 per track plus 2 per transfer.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oocourse.specs3.models.NodeIdNotFoundException;
import com.oocourse.specs3.models.NodeNotConnectedException;
import com.oocourse.specs3.models.PathIdNotFoundException;
import com.oocourse.specs3.models.PathNotFoundException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class MyRailwaySystemTest {
    /**
     * Kept as fields so that tests can compare against, or remove, the same instances the setup
     * added.
     */
    private final MyPath red = new MyPath(1, 2, 3, 4);
    private final MyPath blue = new MyPath(4, 5, 6);
    private final MyPath apart = new MyPath(10, 11);
    private MyRailwaySystem system;

    @BeforeEach
    public void setUp() {
        system = new MyRailwaySystem();
        system.addPath(red);
        system.addPath(blue);
        system.addPath(apart);
    }

    @Test
    public void addPathGivesIds() {
        // Starts from an empty system so that the returned ids are seen from 1.
        system = new MyRailwaySystem();
        assertEquals(1, system.addPath(red));
        assertEquals(2, system.addPath(blue));
        // An equal path returns the id it already has, and null or a one-station path returns 0
        // without using up an id, so apart still gets 3.
        assertEquals(1, system.addPath(new MyPath(1, 2, 3, 4)));
        assertEquals(0, system.addPath(null));
        assertEquals(0, system.addPath(new MyPath(7)));
        assertEquals(3, system.addPath(apart));
        assertEquals(3, system.size());
    }

    @Test
    public void lookPathsUp() throws Exception {
        assertEquals(3, system.size());
        assertTrue(system.containsPath(new MyPath(4, 5, 6)));
        // Order matters: the reversed sequence is a different path.
        assertFalse(system.containsPath(new MyPath(6, 5, 4)));
        assertTrue(system.containsPathId(3));
        assertFalse(system.containsPathId(4));
        assertEquals(blue, system.getPathById(2));
        assertEquals(3, system.getPathId(new MyPath(10, 11)));
        assertThrows(PathIdNotFoundException.class,
                () -> system.getPathById(4));
        assertThrows(PathNotFoundException.class,
                () -> system.getPathId(new MyPath(6, 5, 4)));
    }

    @Test
    public void removePathForgetsItsNodesAndEdges() throws Exception {
        assertEquals(2, system.removePath(new MyPath(4, 5, 6)));
        assertFalse(system.containsPathId(2));
        assertFalse(system.containsNode(5));
        assertFalse(system.containsEdge(4, 5));
        // Six stations remain: 1, 2, 3, 4, 10 and 11.
        assertEquals(6, system.getDistinctNodeCount());
        assertThrows(NodeIdNotFoundException.class,
                () -> system.isConnected(1, 6));
        assertThrows(PathNotFoundException.class,
                () -> system.removePath(blue));
    }

    @Test
    public void removePathByIdForgetsItsRoutes() throws Exception {
        MyPath shortcut = new MyPath(1, 4);
        // The shortcut gets id 4 and gives a one-track route from 1 to 4; once it is removed, the
        // route falls back to red's three tracks.
        system.addPath(shortcut);
        assertEquals(1, system.getShortestPathLength(1, 4));
        system.removePathById(4);
        assertFalse(system.containsPath(shortcut));
        assertEquals(3, system.getShortestPathLength(1, 4));
        system.removePathById(3);
        // With apart gone, only red and blue remain, and they form one block.
        assertEquals(1, system.getConnectedBlockCount());
        assertThrows(PathIdNotFoundException.class,
                () -> system.removePathById(3));
    }

    @Test
    public void stationsAndTracks() {
        assertEquals(8, system.getDistinctNodeCount());
        assertTrue(system.containsNode(6));
        assertFalse(system.containsNode(7));
        // Tracks are found in either direction, and only between stations that are neighbours on a
        // path.
        assertTrue(system.containsEdge(5, 4));
        assertFalse(system.containsEdge(1, 3));
    }

    @Test
    public void connectivity() throws Exception {
        assertTrue(system.isConnected(1, 6));
        // A station counts as connected to itself, just as the length from 2 to 2 below is 0.
        assertTrue(system.isConnected(11, 11));
        assertFalse(system.isConnected(1, 10));
        assertEquals(2, system.getConnectedBlockCount());
        assertThrows(NodeIdNotFoundException.class,
                () -> system.isConnected(7, 1));
        assertThrows(NodeIdNotFoundException.class,
                () -> system.isConnected(1, 7));
    }

    @Test
    public void shortestRoute() throws Exception {
        assertEquals(5, system.getShortestPathLength(1, 6));
        assertEquals(0, system.getShortestPathLength(2, 2));
        assertThrows(NodeNotConnectedException.class,
                () -> system.getShortestPathLength(1, 10));
    }

    @Test
    public void cheapestTicketPaysForTransfers() throws Exception {
        // Red alone costs 3 for three tracks; going on to 6 adds blue's two tracks and one
        // transfer at 4, so 5 + 2 = 7.
        assertEquals(3, system.getLeastTicketPrice(1, 4));
        assertEquals(7, system.getLeastTicketPrice(1, 6));
    }

    @Test
    public void fewestTransfers() throws Exception {
        assertEquals(0, system.getLeastTransferCount(1, 4));
        assertEquals(1, system.getLeastTransferCount(1, 6));
    }

    @Test
    public void leastUnpleasantRoute() throws Exception {
        assertEquals(16 + 64 + 256 + 32 + 256 + 4,
                system.getLeastUnpleasantValue(1, 6));
        assertThrows(NodeNotConnectedException.class,
                () -> system.getLeastUnpleasantValue(1, 10));
    }

    @Test
    public void transferIsLessUnpleasantButDearer() throws Exception {
        system = new MyRailwaySystem();
        system.addPath(new MyPath(0, 4, 5));
        system.addPath(new MyPath(0, 10));
        system.addPath(new MyPath(10, 5));
        // A price of 2 matches the single-path route 0,4,5 with no transfer charge, while 0,10,5
        // would cost 2 + 2 = 4.
        assertEquals(1 + 32 + 1, system.getLeastUnpleasantValue(0, 5));
        assertEquals(2, system.getLeastTicketPrice(0, 5));
    }

    @Test
    public void unpleasantValueAlongOnePathTakesShortcut() {
        // The path is passed without being added to the system; station 1 appears twice, so a
        // route from 2 can reach 4 through either occurrence.
        MyPath loop = new MyPath(1, 2, 3, 1, 4);
        assertEquals(16 + 256, system.getUnpleasantValue(loop, 2, 4));
    }
}
