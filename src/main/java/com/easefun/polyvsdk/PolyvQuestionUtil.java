/*
 * Splits question text into an ordered list of plain-text and link segments, where links are
 * written as [[...]] markers. Both methods find every marker first, collecting its offsets and its
 * resolved URL. They then walk the offsets to interleave the surrounding text with the links.
 * parseQA builds QAFormatVO items and parseQA2 builds PolyvQAFormatVO items, using the same steps.
 */
package com.easefun.polyvsdk;

import android.text.TextUtils;

import com.easefun.polyvsdk.vo.PolyvQAFormatVO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolyvQuestionUtil {
    /**
     * Kept for callers of the QAFormatVO result type; new code can use parseQA2, which returns the
     * same segments.
     */
    @Deprecated
    public static List<QAFormatVO> parseQA(String content) {
        // Start and end offsets of a [[...]] link in the content
        class LinkSpan {
            private int start = 0;
            private int end = 0;
        }
        // A marker must contain no square brackets inside, so "[[a[b]]" matches only "[b]]"-free
        // spans, and "[[]]" still matches with empty inner text.
        Pattern p = Pattern.compile("\\[\\[[^\\[\\]]*\\]\\]");
        Matcher m = p.matcher(content);
        // Case-insensitive check for a leading "http", which also accepts "https".
        Pattern p2 = Pattern.compile("^[hH][tT][tT][pP].+$");
        List<LinkSpan> linkSpans = new ArrayList<LinkSpan>();
        List<String> urls = new ArrayList<String>();
        int length = content.length();
        while (m.find()) {
            LinkSpan span = new LinkSpan();
            span.start = m.start();
            span.end = m.end();
            linkSpans.add(span);
            String url = m.group();
            // Drops the two bracket characters on each side; "[[abc]]" becomes "abc".
            url = url.substring(2, url.length() - 2);
            Matcher m2 = p2.matcher(url);
            // Links without an http(s) scheme are resolved through the redirect service
            if (!m2.find()) {
                url = "https://go.polyv.net/gs.php?" + url;
            }
            urls.add(url);
        }
        List<QAFormatVO> qaFormatVOList = new ArrayList<QAFormatVO>();
        int start = 0;
        int end = 0;
        int i = 0;
        for (LinkSpan s : linkSpans) {
            // Text between the previous marker's end and this one's start; it is empty when
            // markers are adjacent or the content begins with one, and empty text is not added.
            String text = content.substring(start, s.start);
            if (!TextUtils.isEmpty(text)) {
                qaFormatVOList.add(new QAFormatVO(PolyvQAFormatVO.StringType.STRING, text));
            }
            // urls was filled in the same order as linkSpans, so i pairs each span with its own
            // URL.
            qaFormatVOList.add(new QAFormatVO(PolyvQAFormatVO.StringType.URL, urls.get(i++)));
            start = end = s.end;
        }
        // With no markers, end stays 0, so the whole content becomes one STRING segment, and empty
        // content gives an empty list.
        if (end < length) {
            qaFormatVOList.add(new QAFormatVO(PolyvQAFormatVO.StringType.STRING, content.substring(end,length)));
        }
        return qaFormatVOList;
    }

    public static List<PolyvQAFormatVO> parseQA2(String content) {
        // Start and end offsets of a [[...]] link in the content
        class LinkSpan2 {
            private int start = 0;
            private int end = 0;
        }
        Pattern p = Pattern.compile("\\[\\[[^\\[\\]]*\\]\\]");
        Matcher m = p.matcher(content);
        Pattern p2 = Pattern.compile("^[hH][tT][tT][pP].+$");
        List<LinkSpan2> linkSpans = new ArrayList<LinkSpan2>();
        List<String> urls = new ArrayList<String>();
        int length = content.length();
        while (m.find()) {
            LinkSpan2 span = new LinkSpan2();
            span.start = m.start();
            span.end = m.end();
            linkSpans.add(span);
            String url = m.group();
            url = url.substring(2, url.length() - 2);
            Matcher m2 = p2.matcher(url);
            // Links without an http(s) scheme are resolved through the redirect service
            if (!m2.find()) {
                url = "https://go.polyv.net/gs.php?" + url;
            }
            urls.add(url);
        }
        List<PolyvQAFormatVO> qaFormatVOList = new ArrayList<PolyvQAFormatVO>();
        int start = 0;
        int end = 0;
        int i = 0;
        for (LinkSpan2 s : linkSpans) {
            String text = content.substring(start, s.start);
            if (!TextUtils.isEmpty(text)) {
                qaFormatVOList.add(new PolyvQAFormatVO(PolyvQAFormatVO.StringType.STRING, text));
            }
            qaFormatVOList.add(new PolyvQAFormatVO(PolyvQAFormatVO.StringType.URL, urls.get(i++)));
            start = end = s.end;
        }
        if (end < length) {
            qaFormatVOList.add(new PolyvQAFormatVO(PolyvQAFormatVO.StringType.STRING, content.substring(end, length)));
        }
        return qaFormatVOList;
    }



}
