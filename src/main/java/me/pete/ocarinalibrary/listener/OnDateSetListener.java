package me.pete.ocarinalibrary.listener;

public interface OnDateSetListener {
    /**
     * @param date the picked date as "yyyy-MM-dd"
     */
    void onDateSet(String date);
}
