package com.melvozo.student.common.observer;

import com.melvozo.student.logic.model.LectureVideo;

/** Told which lecture video is to play now. */
public interface LectureObserver {
    void update(LectureVideo lectureVideo);
}
