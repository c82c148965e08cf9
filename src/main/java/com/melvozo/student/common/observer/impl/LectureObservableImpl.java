/*
 * Holds a course's lecture videos and a list of observers. A screen registers observers, and
 * notifyObservers passes the chosen video to each of them in registration order.
 * getLectureVideosFrom copies the part of the list from a given video onward.
 */
package com.melvozo.student.common.observer.impl;

import com.melvozo.student.common.observer.LectureObservable;
import com.melvozo.student.common.observer.LectureObserver;
import com.melvozo.student.logic.model.LectureVideo;

import java.util.ArrayList;
import java.util.List;

/** A course's lecture videos in order, and the observers told which one plays. */
public class LectureObservableImpl implements LectureObservable {
    private final List<LectureObserver> observers = new ArrayList<>();
    private final List<LectureVideo> lectureVideos;

    public LectureObservableImpl() {
        // Starts with an empty list of its own.
        this(new ArrayList<LectureVideo>());
    }

    public LectureObservableImpl(List<LectureVideo> lectureVideos) {
        // Stores the caller's list itself rather than a copy, so changes made by either side are
        // seen by both.
        this.lectureVideos = lectureVideos;
    }

    @Override
    public void addObserver(LectureObserver observer) {
        // Adding an observer that is already present does nothing, so it is told only once per
        // notify.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(LectureObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void notifyObservers(LectureVideo lectureVideo) {
        // Loops over a copy, so an observer can remove itself or add another inside update without
        // a ConcurrentModificationException; such changes take effect from the next notify.
        for (LectureObserver observer : new ArrayList<>(observers)) {
            observer.update(lectureVideo);
        }
    }

    @Override
    public List<LectureVideo> getLectureVideos() {
        return lectureVideos;
    }

    @Override
    public List<LectureVideo> getLectureVideosFrom(int index) {
        // An index out of range falls back to 0. Example: with 5 videos, index 7 or -1 gives all
        // 5; on an empty list the result is empty.
        if (index < 0 || index >= lectureVideos.size()) {
            index = 0;
        }
        // Copied because a subList view would break once the backing list changes.
        return new ArrayList<>(lectureVideos.subList(index, lectureVideos.size()));
    }
}
