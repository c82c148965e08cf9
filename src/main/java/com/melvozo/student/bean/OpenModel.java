/*
 * Serializable wrapper holding a list of OpenBean advertisement entries.
 */
package com.melvozo.student.bean;

import java.io.Serializable;
import java.util.List;

public class OpenModel implements Serializable {
    public List<OpenBean> openAdList;
}
