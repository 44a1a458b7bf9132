// Stand-in for the outside package com.oocourse.specs3.models, which no
// registry serves: only what the project's code calls, written from it.
package com.oocourse.specs3.models;

public interface Path extends Iterable<Integer>, Comparable<Path> {
    int size();

    int getNode(int index);

    boolean isValid();
}
