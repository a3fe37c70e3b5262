/*
 * Wraps android.util.Log behind the public DEBUG switch. For v, w and println only, it also
 * appends a timestamped line to a text file under log/ in the app's external DCIM directory. The
 * path is computed when the class loads, so BaseApplication's context must exist before LogUtil is
 * first used. One file name is chosen at the first file write and kept for the rest of the
 * process.
 */
package com.demo.lijiang.utils;

import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.demo.lijiang.base.BaseApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Index 0 of getExternalFilesDirs is the primary external storage volume.
     */
    private static final String basePath = ContextCompat.getExternalFilesDirs(BaseApplication.getContext(), Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + "log" + File.separator;
    private static String fileName = null;
    /**
     * Stays false until the first successful write, so that write truncates the file and all later
     * writes append.
     */
    private static boolean isAppend = false;
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static boolean DEBUG = true; //DEBUG开关

    public static void d(String msg){
        if(DEBUG){
            Log.d(TAG,createMessage(msg));
        }
    }
    public static void e(String msg){
        if(DEBUG){
            Log.e(TAG,createMessage(msg));
        }
    }
    public static void i(String msg){
        if(DEBUG){
            Log.i(TAG,createMessage(msg));
        }
    }
    public static void v(String msg){
        if(DEBUG){
            String tag =createMessage(msg);
            writeLog2SDCard("v",tag);
            Log.v(TAG,tag);
        }
    }
    /**
     * Writes to the file with type "w" but logs to logcat at error level.
     */
    public static void w(String msg){
        if(DEBUG){
            String tag =createMessage(msg);
            writeLog2SDCard("w",tag);
            Log.e(TAG,tag);
        }
    }
    public static void wtf(String msg){
        if(DEBUG){
            Log.wtf(TAG,createMessage(msg));
        }
    }
    public static void println(String msg){
        if(DEBUG){
            String tag =createMessage(msg);
            writeLog2SDCard("println",tag);
            Log.println(Log.INFO,TAG,tag);
        }
    }

    /**
     * Returns msg as given, so log lines carry no caller information.
     */
    private static String createMessage(String msg) {

        StackTraceElement[] traces = (new Throwable()).getStackTrace();
        StackTraceElement caller =  traces[2];
        String callerClazzName = caller.getClassName(); // 调用类
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);


        return  msg;
    }

    private static void writeLog2SDCard(String type,String msgBuffer) {
        if(fileName==null){
            // The name is formatted from sdf at the first file write, so every later line in the
            // process goes to the same file.
            fileName = sdf.format(new Date(System.currentTimeMillis()))+".txt";
        }
        File file = new File(basePath+fileName);
        String logMsg = sdf.format(new Date(System.currentTimeMillis())) + "==" + type+"=="+msgBuffer;
        try {
            // Parent directories are created first, because createNewFile fails when they are
            // missing.
            if(!file.exists()){
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file,isAppend)));
            bw.write(logMsg);
            bw.newLine();
            bw.flush();
            bw.close();
            if(isAppend==false){
                isAppend = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("shuju", "保存失败--" + e.getMessage());
        }
    }


}
