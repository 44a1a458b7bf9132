// Stand-in for the outside package com.oocourse.specs3.models, which no
// registry serves: only what the project's code calls, written from it.
package com.oocourse.specs3.models;

public class PathIdNotFoundException extends Exception {
    public PathIdNotFoundException(int pathId) {
        super("Path id not found: " + pathId);
    }
}
