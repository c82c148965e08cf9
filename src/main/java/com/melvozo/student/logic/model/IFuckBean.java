package com.melvozo.student.logic.model;

/**
 * description: 提供标题 跳转链接 封面图
 */

public interface IFuckBean  {

    public String getTitle();

    public String getUrl();

    /**
     * Same getter name as HyCollege.getCoverRealPath, yet HyCollege does not implement this
     * interface.
     */
    public String getCoverRealPath();

}
