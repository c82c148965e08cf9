package com.melvozo.student.common.observer;

import com.melvozo.student.logic.model.LectureVideo;

import java.util.List;

/**
 * The lecture videos of a course and the observers told when one of them is chosen to play.
 */
public interface LectureObservable {
    void addObserver(LectureObserver observer);

    void removeObserver(LectureObserver observer);

    void notifyObservers(LectureVideo lectureVideo);

    List<LectureVideo> getLectureVideos();

    /** The videos from index on (a missing index, e.g. -1, starts at the first video). */
    List<LectureVideo> getLectureVideosFrom(int index);
}
