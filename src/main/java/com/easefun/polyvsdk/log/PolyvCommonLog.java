/*
 * Static logger that sends each message, according to the DEBUG_ALL bit mask, to logcat, to a
 * rolling file on external storage, or to both, and also forwards statistics events to a remote
 * log store. File writes run on a single-thread executor and hold the Lock object, appending to a
 * temp file until it passes 1 MiB, when it becomes the "last" file and a new temp file starts.
 * init or initPath must set the directory first; until then file output is skipped without error.
 * backLogFile joins the last and temp files into a "now" file, which zipLogFile compresses.
 */
package com.easefun.polyvsdk.log;

import android.os.Environment;
import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.vo.PolyvLogVideoLable;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsBase;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class PolyvCommonLog implements IPolyvLog {

    /**
     * Bit flags tested against DEBUG_ALL: FROM_LOGCAT lets init start the logcat reader thread,
     * TO_FILE queues file writes, and TO_CONSOLE prints through android.util.Log.
     */
    public final static int FROM_LOGCAT = 4;//写log
    public final static int TO_FILE = 0x0002;//写文件
    public final static int TO_CONSOLE = 0x0001;//打印

    /**
     * Gates only the two d() overloads; v, i, w, e and exception log whatever its value.
     */
    public static boolean DEBUG_MODEL = false;

    /**
     * These numbers match the android.util.Log priorities, which LogToConsole maps back to the
     * matching Log call.
     */
    private static final int VERBOSE = 2;
    private static final int DEBUG = 3;
    private static final int INFO = 4;
    private static final int WARN = 5;
    private static final int ERROR = 6;
    private static final int ASSERT = 7;

    private static final String TAG = "PolyvCommonLog";

    /**
     * Minimum level passed on by log(); at VERBOSE (2), no level defined here is filtered out.
     */
    private static final int LOG_LEVEL = VERBOSE;

    /**
     * 1,048,576 bytes, the temp file size at which LogToFile rolls over to a new file.
     */
    private static final int LOG_MAXSIZE = 1024 * 1024;

    /**
     * Read once when the class loads; init appends the app directory name to it.
     */
    private static final String LOG_PATH = Environment.getExternalStorageDirectory().getPath();//log dir path

    /**
     * Starts at 7, which sets TO_CONSOLE (1), TO_FILE (2) and FROM_LOGCAT (4) together, so all
     * three outputs are on until setDebugAll changes it.
     */
    private static int DEBUG_ALL = ASSERT;//all log enable

    /**
     * The temp file receives current writes, the last file holds the previous rolled-over
     * contents, and the now file is the combined copy made by backLogFile.
     */
    private static final String LOG_TEMP_FILE = "POLYVLog_log.txt";//now write file
    private static final String LOG_LAST_FILE = "POLYVLog_log_last.txt";
    private static final String LOG_NOW_FILE = "POLYVLog_log_now.txt";

    /**
     * Zero-length array used only as a monitor guarding the directory path, stream and size
     * fields.
     */
    private static Object[] Lock = new Object[0];//synchronized lock

    private static String mAppPath;

    private static OutputStream mLogStream;//write log

    private static PaintLogThread mPaintLogThread;//paint Log

    /**
     * Bytes counted into the temp file; seeded from the file's length when an existing file is
     * reopened, and reset to 0 on close.
     */
    private static long mFileSize;//当前文件长度

    /**
     * A single worker thread, so queued LogToFile calls run in the order they were submitted.
     */
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(1);
    /**
     * Scratch objects reused by getLogStr for every line; its caller LogToFile holds Lock, so two
     * writers never fill the buffer at the same time.
     */
    private static Calendar mDate = Calendar.getInstance();
    private static StringBuilder mBuffer = new StringBuilder();
    private static final int LOG_CAPACITY = 1;
    private static final int STATICS_CAPACITY = 20;
    private static List<PolyvStatisticsBase> logCaches = new ArrayList<>(LOG_CAPACITY);

    /**
     * init log demo directory
     */
    public static void init(String appDir) {
        //create demo dir
        synchronized (Lock) {
            // mkdir creates only the last directory level, so the parent of appDir must already
            // exist.
            mAppPath = LOG_PATH + File.separator + appDir;
            File mAppPathFile = new File(mAppPath);
            if (!mAppPathFile.exists()) {
                mAppPathFile.mkdir();
            }
        }
        //start paint log thread
        if ((getDebugAll() & FROM_LOGCAT) != 0) {
            // Starts a logcat reader only when none is running; the thread clears mPaintLogThread
            // itself when it ends, so a later call can start another.
            if (mPaintLogThread == null) {
                mPaintLogThread = new PaintLogThread();
                mPaintLogThread.start();
            }
        }
    }

    public static void initPath(String absPath) {
        //create demo dir
        synchronized (Lock) {
            // Unlike init, uses the given absolute directory as it is, with no external storage
            // prefix.
            mAppPath = absPath;
            File mAppPathFile = new File(mAppPath);
            if (!mAppPathFile.exists()) {
                mAppPathFile.mkdir();
            }
        }
        //start paint log thread
        if ((getDebugAll() & FROM_LOGCAT) != 0) {
            if (mPaintLogThread == null) {
                mPaintLogThread = new PaintLogThread();
                mPaintLogThread.start();
            }
        }
    }

    /**
     * 打印格式化对象
     *
     * @param tag
     * @param message
     * @param args
     */
    public static void d(String tag, final String message, final Object... args) {
        if (DEBUG_MODEL) {
            // Formatting happens only when DEBUG_MODEL is on, so disabled debug calls cost no
            // String.format, and a format that does not match its arguments throws from here.
            final String msg = String.format(message, args);
            d(tag, msg);
        }
    }

    /**
     * 打印字符串
     *
     * @param tag
     * @param message
     */
    public static void d(String tag, final String message) {
        if (DEBUG_MODEL) {
            log(tag, message, DEBUG);
        }
    }

    public static void setDebug(boolean model) {
        DEBUG_MODEL = model;
    }

    public static void v(String tag, final String message) {
        log(tag, message, VERBOSE);
    }

    public static void e(String tag, final String message) {
        log(tag, message, ERROR);
    }

    public static void i(String tag, final String message) {
        log(tag, message, INFO);
    }

    public static void w(String tag, final String message) {
        log(tag, message, WARN);
    }

    public static void exception(final Throwable e) {
        // Renders the full stack trace into memory and logs it at ERROR under the tag EXCEPTION.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final PrintWriter ps = new PrintWriter(out);
        e.printStackTrace(ps);
        // Closing flushes the PrintWriter; without it the byte array could be empty or cut short.
        ps.close();

        log("EXCEPTION", new String(out.toByteArray()), ERROR);
    }

    /**
     * 输出函数,输出LOG信息
     *
     * @param tag
     * @param msg
     * @param level
     */
    private static void log(String tag, String msg, final int level) {
        // A null tag or message is replaced by a placeholder so neither output path receives null.
        if (tag == null) {
            tag = "TAG_NULL";
        }

        if (msg == null) {
            msg = "MSG_NULL";
        }

        if (level < LOG_LEVEL) {
            return;
        }

        if ((getDebugAll() & TO_CONSOLE) != 0) {
            LogToConsole(tag, msg, level);
        }


        if ((TO_FILE & getDebugAll()) != 0) {
            // Copied into final locals so the anonymous Runnable can capture them; the write
            // happens later on the executor thread, so log() returns before the file is touched.
            final String a = tag;
            final String b = msg;
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    LogToFile(a, b, level);
                }
            });
        }


    }

    /**
     * 保存log信息上传到服务器
     * @param log
     */
    public static synchronized void addStaticsLog(PolyvStatisticsBase log) {

        // A null event is ignored.
        if (log == null) {
            return;
        }

        // Stamps the video id and play id from the client's current label, when there is one,
        // before sending.
        PolyvLogVideoLable logVideoLable = PolyvSDKClient.getInstance().getPolyvLogVideoLable();
        if(logVideoLable != null){
            log.setVideoId(logVideoLable.getVideoId()); //视频Id
            log.setPlayId(logVideoLable.getPlayId()); //日志查询Id
        }
        // Each event is also echoed to logcat at error level, whatever DEBUG_ALL holds.
        Log.e(TAG, "addStaticsLog: event:" + log.getEvent());
        // Sent at once as a single event through the one-object sendLogInfo.
        sendLogInfo(log);

    }

    /**
     * 发送log到服务器接口
     */
    public static void sendLogInfo(final List<PolyvStatisticsBase> ps) {
        // A null or empty list sends nothing; otherwise the whole list goes out as one JSON
        // payload along with the user id and SDK version.
        if (ps == null || ps.isEmpty()) {
            return;
        }

        new PolyvELogStore().sendVodLog(PolyvSDKClient.getInstance().getUserId(), PolyvSDKClient.getSdkVersion(), PolyvSDKUtil.toJson(ps));

    }

    /**
     * 发送log到服务器接口
     */
    public static void sendLogInfo(final PolyvStatisticsBase po) {
        if (po == null) {
            return;
        }

        // Same as the list form, but serializes a single event.
        new PolyvELogStore().sendVodLog(PolyvSDKClient.getInstance().getUserId(), PolyvSDKClient.getSdkVersion(), PolyvSDKUtil.toJson(po));

    }

    /**
     * 将log输出到file
     */
    private static void LogToFile(String tag, String msg, int level) {
        // Once mFileSize reaches LOG_MAXSIZE, the stream is closed and the temp file becomes the
        // last file. A fresh temp file is then opened at size 0 and the message is written there.
        synchronized (Lock) {
            // Opened lazily; returns null while no directory is set, and then the message is
            // dropped.
            OutputStream out = openLogFileOutStream();
            if (out != null) {
                try {
                    String info = getLogStr(tag, msg);
                    // mFileSize grows by the UTF-8 length of the message only, not by the two CRLF
                    // bytes written after it.
                    byte[] buf = info.getBytes("utf-8");

                    // The size check runs before writing, so the file can pass LOG_MAXSIZE by one
                    // message: at 1,048,000 bytes a 1,000-byte message is still appended, and the
                    // next write triggers the roll.
                    if (mFileSize >= LOG_MAXSIZE) {
                        closeLogFileOutStream();
                        renameLogFile();
                        out = openLogFileOutStream();
                    }
                    if (out != null) {
                        out.write(buf);
                        out.write("\r\n".getBytes());
                        out.flush();

                        mFileSize += buf.length;
                    }

                } catch (Exception e) {
                    // A failed write is logged and the message is lost; the stream stays open for
                    // the next call.
                    Log.e("EXCEPTION", "EXCEPTION", e);
                }
            }
        }

    }

    /**
     * 获取log 信息
     */
    private static String getLogStr(String tag, String msg) {
        // Produces "[tag : M-D H:m:s:ms] msg" with unpadded fields, for example "[Net : 3-7
        // 9:5:2:41] ok"; the month gets +1 because Calendar months start at 0.
        mDate.setTimeInMillis(System.currentTimeMillis());
        mBuffer.setLength(0);
        mBuffer.append("[");
        mBuffer.append(tag);
        mBuffer.append(" : ");
        mBuffer.append(mDate.get(Calendar.MONTH) + 1);
        mBuffer.append("-");
        mBuffer.append(mDate.get(Calendar.DAY_OF_MONTH));
        mBuffer.append(" ");
        mBuffer.append(mDate.get(Calendar.HOUR_OF_DAY));
        mBuffer.append(":");
        mBuffer.append(mDate.get(Calendar.MINUTE));
        mBuffer.append(":");
        mBuffer.append(mDate.get(Calendar.SECOND));
        mBuffer.append(":");
        mBuffer.append(mDate.get(Calendar.MILLISECOND));
        mBuffer.append("] ");
        mBuffer.append(msg);
        return mBuffer.toString();
    }

    /**
     * 打开log 文件
     */
    private static OutputStream openLogFileOutStream() {
        // Reuses the open stream; only when none is open does it create one, appending to an
        // existing temp file and seeding mFileSize from its length.
        if (mLogStream == null) {
            try {
                if ((mAppPath == null) || (mAppPath.length() == 0)) {
                    return null;
                }
                File f = openAbsoluteFile(LOG_TEMP_FILE);
                if (f == null) {
                    return null;
                }
                if (f.exists()) {
                    mLogStream = new FileOutputStream(f, true);
                    mFileSize = f.length();
                } else {
                    mLogStream = new FileOutputStream(f);
                    mFileSize = 0;
                }
            } catch (Exception e) {
            }

        }

        // Still null if opening failed, because the exception is swallowed before mLogStream is
        // set.
        return mLogStream;
    }

    /**
     * 根据文件名寻找文件
     */
    public static File openAbsoluteFile(String fname) {
        // Null while no directory is set; otherwise it only builds the path and does not check
        // that the file exists.
        if ((mAppPath == null) || (mAppPath.length() == 0)) {
            return null;
        }

        String ab = mAppPath + File.separator + fname;
        return new File(ab);
    }

    /**
     * 关闭log file
     */
    private static void closeLogFileOutStream() {
        // Clearing mLogStream makes the next openLogFileOutStream reopen the temp file from disk.
        try {
            if (mLogStream != null) {
                mLogStream.close();
                mLogStream = null;
                mFileSize = 0;
            }
        } catch (Exception e) {
            Log.e("EXCEPTION", "EXCEPTION", e);
        }
    }

    /**
     * 文件重命名
     */
    private static void renameLogFile() {
        // Java monitors are reentrant, so calling this from LogToFile, which already holds Lock,
        // does not block.
        synchronized (Lock) {
            File lf = openAbsoluteFile(LOG_TEMP_FILE);
            File bf = openAbsoluteFile(LOG_LAST_FILE);

            // The old last file is deleted first, so only one earlier generation is kept.
            if (bf.exists()) {
                bf.delete();
            }

            lf.renameTo(bf);
        }
    }

    /**
     * log to console
     */
    private static void LogToConsole(String tag, String msg, int level) {
        // ASSERT and any unknown level print nothing here.
        switch (level) {

            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Reads logcat output line by line and copies each line into the log file under the tag SysLog
     * at VERBOSE.
     */
    static class PaintLogThread extends Thread {
        int level;
        Process logcatProcess;
        /**
         * Checked between lines; stopPaint also destroys the process, which ends the read loop.
         */
        boolean stopped = false;

        public void stopPaint() {
            stopped = true;
            if (logcatProcess != null) {
                logcatProcess.destroy();
                logcatProcess = null;
            }
        }

        @Override
        public void run() {
            BufferedReader reader = null;
            try {

                List<String> commandLine = new ArrayList<String>();

                commandLine.add("logcat");
                // -d makes logcat dump its current buffer and exit, so the loop ends at end of
                // stream instead of following new output.
                commandLine.add("-d");//直接输出
                commandLine.add("time");
                commandLine.add("-s");
                commandLine.add("tag:W");

                logcatProcess = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));

                reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));

                while (!stopped) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    // Calls LogToFile on this thread rather than through the executor, so these
                    // writes compete with queued ones for Lock.
                    LogToFile("SysLog", line, VERBOSE);
                }
            } catch (Exception e) {
                Log.e("EXCEPTION", "EXCEPTION", e);
            } finally {
                Log.d(TAG, "close paint log");
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Both branches clear mPaintLogThread, so a later init can start a new reader.
                if (logcatProcess != null) {
                    logcatProcess.destroy();
                    logcatProcess = null;

                    mPaintLogThread = null;
                } else {
                    logcatProcess = null;

                    mPaintLogThread = null;
                }
            }
        }
    }

    public static void backLogFile() {
        // Holding Lock keeps any file write from landing during the copy; the temp stream is
        // closed first and reopened afterward.
        synchronized (Lock) {
            try {
                closeLogFileOutStream();

                // Null means no directory has been set, so there is nothing to back up.
                File newFile = openAbsoluteFile(LOG_NOW_FILE);
                if (newFile == null) {
                    return;
                }
                if (newFile.exists()) {
                    newFile.delete();
                }

                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    Log.e("EXCEPTION", "EXCEPTION", e);
                    return;
                }

                // Copies the last file, then the temp file, so the now file reads from oldest to
                // newest.
                copyFile(openAbsoluteFile(LOG_LAST_FILE),
                        openAbsoluteFile(LOG_TEMP_FILE),
                        newFile,
                        true);

                // Reopens the temp file in append mode, restoring mFileSize from its length.
                openLogFileOutStream();//reopen old file
            } catch (IOException e) {
                Log.w(TAG, "backLogFile fail:" + e.toString());
                Log.e("EXCEPTION", "EXCEPTION", e);
            }
        }
    }

    /**
     * Refreshes the now file, then writes it as the single entry of a new zip named desName in the
     * log directory; returns false if no directory is set, the zip file cannot be created, or
     * zipping fails.
     */
    public static boolean zipLogFile(String desName) {
        backLogFile();

        File ze = openAbsoluteFile(desName);
        if (ze == null) {
            return false;
        }
        if (ze.exists()) {
            ze.delete();
        }

        try {
            ze.createNewFile();
        } catch (IOException e) {
            Log.e("EXCEPTION", "EXCEPTION", e);
            return false;
        }

        boolean ret = zip(openAbsoluteFile(LOG_NOW_FILE), ze);
        return ret;
    }

    private static void copyFile(File src,
                                 File src2,
                                 File dest, boolean append) throws IOException {
        if (dest.exists()) {
            dest.delete();
        }

        OutputStream out = new FileOutputStream(dest);

        long writeLen = 0;
        byte[] buf = new byte[10 * 1024];
        int readLen = 0;
        long srcSize = 0;
        FileInputStream in = null;

        try {
            if (src.exists()) {
                srcSize = src.length();
                in = new FileInputStream(src);
                // Copies until as many bytes as the length read up front have been written; the
                // counters are reset before the second file so its length is tracked on its own.
                while (writeLen < srcSize) {
                    readLen = in.read(buf);
                    out.write(buf, 0, readLen);
                    writeLen += readLen;
                }
                in.close();
            }

            writeLen = 0;
            readLen = 0;
            srcSize = 0;
            if (src2.exists()) {
                srcSize = src2.length();
                in = new FileInputStream(src2);
                while (writeLen < srcSize) {
                    readLen = in.read(buf);
                    out.write(buf, 0, readLen);
                    writeLen += readLen;
                }
                in.close();
            }
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                out.close();
            }
        }
    }

    /**
     * Returns false when the source file does not exist.
     */
    private static boolean zip(File src, File dest) {
        if (!src.exists()) {
            return false;
        }

        // Creates only the immediate parent directory, not any missing ancestors.
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdir();
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        ZipOutputStream zos = null;
        try {
            fis = new FileInputStream(src);
            fos = new FileOutputStream(dest);
            zos = new ZipOutputStream(fos);

            byte[] buffer = new byte[1024];

            // The single entry takes the source file's name, for example POLYVLog_log_now.txt.
            ZipEntry entry = new ZipEntry(src.getName());
            zos.putNextEntry(entry);

            int len = 0;
            // read returns -1 at end of file, which ends the loop.
            while ((len = fis.read(buffer)) > 0) {
                zos.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            // release whatever was opened before reporting the failure
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }

                if (zos != null) {
                    zos.closeEntry();
                    zos.close();
                }

            } catch (Exception closeError) {
                Log.e("EXCEPTION", "EXCEPTION", closeError);
                return (false);
            }
            // After the close attempts, an Error is rethrown, while any other throwable is logged
            // and turned into false.
            if (e instanceof Error) {
                throw (Error) e;
            }
            Log.e("EXCEPTION", "EXCEPTION", e);
            return (false);
        }

        // On success, closing the entry and then the zip stream writes the archive's central
        // directory before the file stream is closed.
        try {
            fis.close();
            zos.closeEntry();
            zos.close();
            fos.close();
        } catch (Exception e) {
            Log.e("EXCEPTION", "EXCEPTION", e);
            return (false);
        }

        return (true);
    }

    public static int getDebugAll() {
        return DEBUG_ALL;
    }

    /**
     * Takes effect on the next log call; a logcat reader that is already running keeps going even
     * if FROM_LOGCAT is cleared.
     */
    public static void setDebugAll(int debugAll) {
        DEBUG_ALL = debugAll;
    }
}
