package me.pete.ocarinalibrary.enumerator;

public interface OnTimeSetListener {
    /**
     * @param time the picked time as "HH:mm", for example "08:30"
     */
    void onTimeSet(String time);
}
