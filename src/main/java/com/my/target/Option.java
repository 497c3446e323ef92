/*
 * Holds one option: a path and label fixed at construction, plus a title, a completed flag and an
 * enabled flag that can change later. Enabled starts true, completed is set by the constructor,
 * and markCompleted can only turn it on, since nothing here turns it off.
 */
package com.my.target;

public class Option {
    private final String path;
    private final String label;
    private String title;
    private boolean completed;
    private boolean enabled = true;

    public static Option create(String path, String label, boolean completed) {
        return new Option(path, label, completed);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Option(String path, String label, boolean completed) {
        this.path = path;
        this.label = label;
        this.completed = completed;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void markCompleted() {
        completed = true;
    }
}
