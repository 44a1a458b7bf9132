/*
 * Checks the path value type. Iteration and indexing follow the constructor's station order, and
 * equality, hashing and ordering go by that sequence. A repeated station counts once among
 * distinct nodes, and the per-station unpleasant values match fixed numbers, with 0 for a station
 * not on the path.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

public class MyPathTest {
    @Test
    public void pathOfStations() {
        MyPath path = new MyPath(3, 1, 2);
        List<Integer> nodes = new ArrayList<>();
        path.forEach(nodes::add);
        assertEquals(List.of(3, 1, 2), nodes);
        assertEquals(3, path.size());
        // getNode is zero-based, so index 1 is the second station.
        assertEquals(1, path.getNode(1));
        assertTrue(path.isValid());
        // One station alone is not a valid path.
        assertFalse(new MyPath(7).isValid());
        assertEquals(new MyPath(3, 1, 2), path);
        assertEquals(new MyPath(3, 1, 2).hashCode(), path.hashCode());
        // A shorter prefix of the same stations is a different path.
        assertNotEquals(new MyPath(3, 1), path);
        assertTrue(path.containsNode(2));
        assertFalse(path.containsNode(9));
        assertEquals(16, path.getUnpleasantValue(2));
        assertEquals(0, path.getUnpleasantValue(9));
    }

    @Test
    public void orderIsByNodesThenLength() {
        MyPath path = new MyPath(3, 1, 2);
        // Comparison runs station by station: 2 < 3 decides at the first station, a proper prefix
        // sorts first, and 4 > 1 decides at the second.
        assertTrue(new MyPath(2, 9).compareTo(path) < 0);
        assertTrue(new MyPath(3, 1).compareTo(path) < 0);
        assertTrue(new MyPath(3, 4).compareTo(path) > 0);
        assertEquals(0, new MyPath(3, 1, 2).compareTo(path));
    }

    @Test
    public void stationPassedTwiceCountsOnce() {
        MyPath path = new MyPath(1, 2, 1);
        assertEquals(3, path.size());
        assertEquals(2, path.getDistinctNodeCount());
    }

    @Test
    public void negativeStationUnpleasantValue() {
        MyPath path = new MyPath(-1, -7);
        assertEquals(256, path.getUnpleasantValue(-1));
        assertEquals(64, path.getUnpleasantValue(-7));
    }
}
