/*
 * Keeps process-wide shared instances of resume-related detail objects, an address, a page title
 * and a map of download records, so screens can pass data by writing and reading these static
 * fields. Each getter returns the stored object itself, so changes made through it are seen by
 * every later caller until a setter replaces it. None of this access is synchronized.
 */
package model;

import java.util.HashMap;
import java.util.Map;

public class ModelStaticData {
    /**
     * Keyed by caller-chosen strings; entries are only added or replaced here, never removed.
     */
    private static Map<String,MyDownloadsInfo> DOWNLOADS_INFO_MAP = new HashMap<>();
    private static ResumeDetail RESUME_DETAIL = new ResumeDetail();
    private static WorkDetail WORK_DETAIL = new WorkDetail();
    private static EducateDetail EDUCATE_DETAIL = new EducateDetail();
    private static ProjectDetail PROJECT_DETAIL = new ProjectDetail();
    private static CertificateDetail CERTIFICATE_DETAIL = new CertificateDetail();
    private static AddressInfo ADDRESS_INFO = new AddressInfo();
    /**
     * Starts empty rather than null, so getPageTitle returns empty text until setPageTitle is
     * called.
     */
    private static String PAGE_TITLE = "";

    public static AddressInfo getAddressInfo() {
        return ADDRESS_INFO;
    }

    public static void setAddressInfo(AddressInfo info) {
        ADDRESS_INFO = info;
    }

    public static String getPageTitle() {
        return PAGE_TITLE;
    }

    public static void setPageTitle(String title) {
        PAGE_TITLE = title;
    }

    public static CertificateDetail getCertificateDetail() {
        return CERTIFICATE_DETAIL;
    }

    public static void setCertificateDetail(CertificateDetail certificateDetail) {
        CERTIFICATE_DETAIL = certificateDetail;
    }

    public static ProjectDetail getProjectDetail() {
        return PROJECT_DETAIL;
    }

    public static void setProjectDetail(ProjectDetail projectDetail) {
        PROJECT_DETAIL = projectDetail;
    }


    public static EducateDetail getEducateDetail() {
        return EDUCATE_DETAIL;
    }

    public static void setEducateDetail(EducateDetail educateDetail) {
        EDUCATE_DETAIL = educateDetail;
    }

    public static WorkDetail getWorkDetail() {
        return WORK_DETAIL;
    }

    public static void setWorkDetail(WorkDetail workDetail) {
        WORK_DETAIL = workDetail;
    }

    public static ResumeDetail getResumeDetail() {
        return RESUME_DETAIL;
    }

    public static void setResumeDetail(ResumeDetail resumeDetail) {
        RESUME_DETAIL = resumeDetail;
    }

    public static void putDownloadsInfo(String key, MyDownloadsInfo downloadsInfo) {
        DOWNLOADS_INFO_MAP.put(key,downloadsInfo);
    }

    public static MyDownloadsInfo getDownloadsInfo(String key) {
        // An unknown key returns a fresh MyDownloadsInfo that is not stored, so changes to it are
        // lost; a key mapped to null passes containsKey and returns null.
        if (DOWNLOADS_INFO_MAP.containsKey(key)) {
            return DOWNLOADS_INFO_MAP.get(key);
        }

        return new MyDownloadsInfo();
    }

}
