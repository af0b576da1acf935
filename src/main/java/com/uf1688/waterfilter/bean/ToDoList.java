/*
 * Carries to-do items split into a done list and a pending list, each stored and returned by
 * reference without copying.
 */
package com.uf1688.waterfilter.bean;

import java.util.List;

public class ToDoList {

    /**
     * Stays null until setDone is called.
     */
    private List<TodoBean> done;
    private List<TodoBean> pending;

    public List<TodoBean> getDone() {
        return done;
    }

    public List<TodoBean> getPending() {
        return pending;
    }

    public void setDone(List<TodoBean> done) {
        this.done = done;
    }

    public void setPending(List<TodoBean> pending) {
        this.pending = pending;
    }
}
