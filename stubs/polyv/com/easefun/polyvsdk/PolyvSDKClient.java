// Stand-in for the POLYV VOD SDK's client (com.easefun.polyvsdk.PolyvSDKClient). The served polyvPlayer 2.15.2 has
// it, but its class loads the native library "polyvModule" (ARM only, signing and decryption) when first touched,
// which this host cannot load; this one, placed before the jar, keeps the account settings and the SDK's local
// databases, and signs with MD5 in place of the native code. Members: those the app, the tree's SDK copy and the
// jar classes that run call, with the jar's signatures.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Environment;

import com.easefun.polyvsdk.database.pathprogress.PathProgressDao;
import com.easefun.polyvsdk.database.question.QuestionDatabaseService;
import com.easefun.polyvsdk.database.questionanswer.QuestionAnswerDBService;
import com.easefun.polyvsdk.database.video.VideoDatabaseService;
import com.easefun.polyvsdk.database.videoProgress.VideoProgressDatabaseService;
import com.easefun.polyvsdk.po.PolyvViewerInfo;
import com.easefun.polyvsdk.vo.PolyvLogVideoLable;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public class PolyvSDKClient {
    public static final String POLYV_ANDROID_SDK_NAME = "polyv-android-sdk";
    public static final String POLYV_ANDROID_VERSION = "2.15.2";
    private static PolyvSDKClient instance;
    private static Context applicationContext;

    public boolean mutilAccount;
    private String userId = "", secretKey = "", readtoken = "", writetoken = "", viewerId = "";
    private PolyvViewerInfo viewerInfo = new PolyvViewerInfo();
    private File downloadDir;
    private ArrayList<File> subDirList = new ArrayList<>();
    private int sdkStrategy, abiStrategy, port;
    private boolean serviceStart;
    private PolyvLogVideoLable polyvLogVideoLable;
    private VideoDatabaseService videoDBService;
    private VideoProgressDatabaseService videoProgressService;
    private PathProgressDao pathProgressService;
    private QuestionDatabaseService questionDBService;
    private QuestionAnswerDBService questionAnswerDBService;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) instance = new PolyvSDKClient();
        return instance;
    }

    public boolean settingsWithUserid(String userId, String secretKey, String readtoken, String writetoken) {
        this.userId = userId;
        this.secretKey = secretKey;
        this.readtoken = readtoken;
        this.writetoken = writetoken;
        return true;
    }

    public void initSetting(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The app context: the one given to initSetting, else the running application's. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                applicationContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return applicationContext;
    }

    public File getDownloadDir() {
        if (downloadDir == null && getApplicationContext() != null)
            downloadDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "polyvdownload");
        return downloadDir;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public ArrayList<File> getSubDirList() {
        return subDirList;
    }

    public void setSubDirList(ArrayList<File> subDirList) {
        this.subDirList = subDirList;
    }

    public synchronized VideoDatabaseService getVideoDBService() {
        if (videoDBService == null) videoDBService = new VideoDatabaseService(getApplicationContext());
        return videoDBService;
    }

    public synchronized VideoProgressDatabaseService getVideoProgressService() {
        if (videoProgressService == null) videoProgressService = new VideoProgressDatabaseService(getApplicationContext());
        return videoProgressService;
    }

    public synchronized PathProgressDao getPathProgressService() {
        if (pathProgressService == null) pathProgressService = new PathProgressDao(getApplicationContext());
        return pathProgressService;
    }

    public synchronized QuestionDatabaseService getQuestionDBService() {
        if (questionDBService == null) questionDBService = new QuestionDatabaseService(getApplicationContext());
        return questionDBService;
    }

    public synchronized QuestionAnswerDBService getQuestionAnswerDBService() {
        if (questionAnswerDBService == null) questionAnswerDBService = new QuestionAnswerDBService(getApplicationContext());
        return questionAnswerDBService;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReadtoken() {
        return readtoken;
    }

    public String getWritetoken() {
        return writetoken;
    }

    public String getViewerId() {
        return viewerId;
    }

    public void setViewerId(String viewerId) {
        this.viewerId = viewerId;
    }

    public PolyvViewerInfo getViewerInfo() {
        return viewerInfo;
    }

    public void setViewerInfo(PolyvViewerInfo viewerInfo) {
        this.viewerInfo = viewerInfo;
    }

    public int getSDKStrategy() {
        return sdkStrategy;
    }

    public void setSDKStrategy(int sdkStrategy) {
        this.sdkStrategy = sdkStrategy;
    }

    public int getAbiStrategy() {
        return abiStrategy;
    }

    public PolyvLogVideoLable getPolyvLogVideoLable() {
        return polyvLogVideoLable;
    }

    public void setPolyvLogVideoLable(PolyvLogVideoLable polyvLogVideoLable) {
        this.polyvLogVideoLable = polyvLogVideoLable;
    }

    public static String getSdkName() {
        return POLYV_ANDROID_SDK_NAME;
    }

    public static String getSdkVersion() {
        return POLYV_ANDROID_VERSION;
    }

    public static String getSdkNameVersion() {
        return POLYV_ANDROID_SDK_NAME + "-" + POLYV_ANDROID_VERSION;
    }

    public boolean isChildAccount() {
        return false;
    }

    public String getChildAppId() {
        return "";
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public boolean isServiceStart() {
        return serviceStart;
    }

    public void setServiceStart(boolean serviceStart) {
        this.serviceStart = serviceStart;
    }

    /** The native code decrypts the video JSON body; the bodies here are plain. */
    public String getDataToString(String body, String key) {
        return body;
    }

    public String getWebSignToString(String vid, String timestamp) {
        return md5(userId + vid + timestamp + secretKey);
    }

    public String getTokenSignToString(String params) {
        return md5(params + secretKey);
    }

    public String getVideoPoolIdSignToString(String videoPoolId) {
        return md5(videoPoolId + secretKey);
    }

    public String getSignForAccount(String params) {
        return md5(params + secretKey);
    }

    public byte[] getSign1(String params) {
        return md5(params + secretKey).getBytes(StandardCharsets.UTF_8);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
