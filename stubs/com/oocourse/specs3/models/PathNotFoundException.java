// Stand-in for the outside package com.oocourse.specs3.models, which no
// registry serves: only what the project's code calls, written from it.
package com.oocourse.specs3.models;

import java.util.ArrayList;

public class PathNotFoundException extends Exception {
    public PathNotFoundException(Path path) {
        super("Path not found: " + nodesOf(path));
    }

    private static String nodesOf(Path path) {
        if (path == null) {
            return "null";
        }
        ArrayList<Integer> nodes = new ArrayList<>();
        path.forEach(nodes::add);
        return nodes.toString();
    }
}
