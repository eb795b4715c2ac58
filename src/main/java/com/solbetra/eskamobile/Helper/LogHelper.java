/*
 * Writes log messages to Logcat, appends them to one file in the app's system log folder, and
 * reads back a window of that file's lines. Each write opens the file, appends one line and closes
 * it again. Read loads every line and stores the window's start in minIndex.
 */
package com.solbetra.eskamobile.Helper;

import android.util.Log;

import com.solbetra.eskamobile.Application.App;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.StringHelper;

public final class LogHelper {
    /**
     * Index of the first line returned by the latest successful read, shared with callers.
     */
    public static int minIndex;
    /**
     * Creates the file if it is absent and opens it for appending. Because the finally block
     * returns, any I/O exception is discarded and null comes back instead.
     */
    private static BufferedWriter openLog() {
        File logFile = new File(App.getSystemLogFolder() + "EskaMobile.log");
        BufferedWriter buf = null;
        try {
            if(!logFile.exists()){
                logFile.createNewFile();
            }

            FileWriter fw = new FileWriter(App.getSystemLogFolder() + "EskaMobile.log", true);
            buf = new BufferedWriter(fw);
        }
        finally
        {
            return buf;
        }
    }

    public static String read(int max, int line, boolean bottom){
        ArrayList<String> arrayList = new ArrayList<String>();

        BufferedReader br;
        try {
            br = new BufferedReader(new FileReader(App.getSystemLogFolder() + "EskaMobile.log"));
        }
        catch (Exception e)
        {
            return e.toString();
        }

        String result = "";
        try {
            try {
                String line1 = br.readLine();
                while (line1 != null) {
                    arrayList.add("" + line1);
                    line1 = br.readLine();
                }
                int min = max - line;
                if(bottom) {
                    min = Math.max(0, arrayList.size() - line);
                }
                int maxVal = max;
                if(bottom) {
                    maxVal = arrayList.size();
                }

                for(int i = min; i < maxVal; i++)
                {
                    result = result + arrayList.get(i);
                    if(i < maxVal - 1)
                    {
                        result = result + "\n";
                    }
                }
                minIndex = min;
            } finally {
                br.close();
            }
            return result;
        }
        catch (Exception e)
        {
            return e.toString();
        }
    }

    public static void i(String tag, String msg)
    {
        Log.i(tag, msg);
        writeLog("I", tag, msg);
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, msg);
        writeLog("E", tag, msg);
    }


    private static void writeLog(String prefix, String tag, String msg)
    {
        BufferedWriter bufferedWriter = LogHelper.openLog();
        try {
            // Tags are held to 25 characters so the columns line up: longer tags are cut, and
            // shorter ones go through extensionWithSpace at width 25. Each line reads prefix,
            // backslash, tag, tab, timestamp, tab, message.
            if (tag.length() > 25) {
                bufferedWriter.write(prefix + "\\" + tag.substring(0, 25) + "\t" + DateTimeHelper.getDateTimeNow() + "\t" + msg + "\n");
            } else {
                bufferedWriter.write(prefix + "\\" + StringHelper.extensionWithSpace(tag, 25) + "\t" + DateTimeHelper.getDateTimeNow() + "\t" + msg + "\n");
            }
            bufferedWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
