/*
 * Static logging helper that writes each message to the Android log as two lines: a header with
 * the process label, level word and timestamp, then the bracketed message. Every public w, e and i
 * overload passes into log with level 2, 3 or 1, or into logE when given an exception. One shared
 * static flag, toggled by openLog and closeLog, gates all output. The tag is the fragment's simple
 * class name when a fragment is given, otherwise the class's fully qualified name.
 */
package com.tormerix.log;

import android.app.Fragment;
import android.util.Log;

import com.tormerix.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogUtil {

    /**
     * Shared switch read by both log and logE; it starts on, so output flows until closeLog is
     * called.
     */
    private static boolean ifShowLog=true;
    /**
     * Label placed in the first bracket of every header line; setProcess changes it for all later
     * calls from any caller.
     */
    private static String process="basewinsdk";

    public static void setProcess(String process) {
        LogUtil.process = process;
    }

    // levels: 1 = info, 2 = warning, 3 = error
    public static <T extends Class> void w(T clz, Fragment fragment , String log){
        log(clz,fragment,log,2);
    }

    public static <T extends Class> void w(T clz , String log){
       w(clz,null,log);
    }

    private static <T extends Class> void e(T clz, Fragment fragment, String log){
        log(clz,fragment,log,3);
    }

    public static <T extends Class> void e(T clz , String log){
        e(clz,null,log);
    }

    public static <T extends Class> void e(T clz, Fragment fragment, Exception exception){
        logE(clz,fragment,exception);
    }

    public static <T extends Class> void e(T clz , Exception e){
        e(clz,null,e);
    }


    public static <T extends Class> void i(T clz, Fragment fragment, String log){
        log(clz,fragment,log,1);
    }

    public static <T extends Class> void i(T clz , String log){
        i(clz,null,log);
    }

    /**
     * Levels map as at most 1 to info, at least 3 to error, anything else to warning, so a level
     * of 0 still goes to Log.i.
     */
    private static void log(Class<?> clz, Fragment fragment , String log , int level){
      if(ifShowLog){

        // A blank message is replaced and demoted to warning, so e(clz, "") logs a warning rather
        // than an error.
        if (StringUtils.isBlank(log)){
          log="warning: log is empty.";
          level=2;
        }

        String TAG;
        if(fragment!=null){
          TAG=fragment.getClass().getSimpleName();
        }else{
          TAG=clz.getName();
        }
        // Both returned lines are written with the same tag and priority.
        List<String> logs=generateLogContent(log,level,TAG);

        if(level<=1){
          for (String str : logs) {
            Log.i(TAG,str);
          }
        }else if(level>=3){
          for (String str : logs) {
            Log.e(TAG,str);
          }
        }else {
          for (String str : logs) {
            Log.w(TAG,str);
          }
        }
      }
    }

    /**
     * Exception path: the message line goes through e(clz, ...) with no fragment, so it is tagged
     * with the class name even when a fragment was passed. The stack frames follow as one
     * newline-joined Log.e entry under the fragment-based tag, with no header.
     */
    private static void logE(Class<?> clz, Fragment fragment,  Exception exception){
      if(ifShowLog){

        String TAG;
        if(fragment!=null){
          TAG=fragment.getClass().getSimpleName();
        }else{
          TAG=clz.getName();
        }

        if(exception==null){
          List<String> logs=generateLogContent("warning: exception is empty.",2,TAG);
          for (String str : logs) {
            Log.w(TAG,str);
          }
          return;
        }

        e(clz,exception.getMessage());

        StringBuffer buffer=new StringBuffer();

        for (StackTraceElement element : exception.getStackTrace()) {
          buffer.append(element.toString()+"\n");
        }

        Log.e(TAG,buffer.toString());
      }
    }

    /**
     * Level 1 gives "info", 3 gives "error" and any other value "warning". The result is two
     * entries: the header, then "[ message ]".
     */
    private static List<String> generateLogContent(String log, int level, String TAG){
        List<String> logs=new ArrayList<>();

        String head="";
        if(level==1){
          head="info";
        }else if(level==3){
          head="error";
        }else {
          head="warning";
        }
        StringBuffer buffer=new StringBuffer();
        buffer.append("[ "+process+" ] ");
        buffer.append("[ "+head+" ] ");
        // The HH pattern is a 24-hour clock, so 15:04 and 03:04 print distinctly.
        buffer.append("[ "+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+" ]");
        logs.add(buffer.toString());
        logs.add("[ "+log+" ]");
        return logs;
    }

    public static void openLog(){
       ifShowLog=true;
    }

    public static void closeLog(){
      ifShowLog=false;
    }

}
