/*
 * Writes download data into the temporary file and counts each written chunk in the progress
 * recorder. Construction opens the file with a per-download flush buffer size and seeks to the
 * recorder's current offset, so writing resumes where progress stopped. A WriteBuffer built from
 * the sink, with this object as its writer, is exposed through getWriter, while flush, sync and
 * close act on the file stream directly.
 */
package com.ss.android.socialbase.downloader.file;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.RandomAccessOutputStream;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.SyncFailedException;

/**
 * Writes chunks to the download's temporary file and reports the written bytes to the recorder.
 */
class DownloadWriter implements StreamWriter {
    private final ProgressRecorder tracker;
    private final RandomAccessOutputStream fileOutput;
    private final StreamWriter writer;

    public DownloadWriter(DownloadInfo info, WriteSink sink, ProgressRecorder recorder) throws BaseException {
        this.tracker = recorder;
        this.fileOutput = openFile(info, recorder);

        // Passing this means chunks the buffer hands on arrive at write below.
        writer = new WriteBuffer(sink, this);
    }

    public StreamWriter getWriter() {
        return writer;
    }

    @Override
    public void write(@NonNull WriteChunk chunk) throws IOException {
        fileOutput.write(chunk.buffer, 0, chunk.size);
        // Bytes are counted only after the file write returns, so a failed write leaves the
        // recorder's offset unchanged.
        tracker.addWrittenBytes(chunk.size);
    }

    public void flush() throws IOException {
        fileOutput.flush();
    }

    public void sync() throws SyncFailedException {
        fileOutput.sync();
    }

    public void close() {
        DownloadUtils.safeClose(new Closeable[]{fileOutput});
    }

    public ProgressRecorder getTracker() {
        return tracker;
    }

    private RandomAccessOutputStream openFile(DownloadInfo info, ProgressRecorder recorder) throws BaseException {
        RandomAccessOutputStream fileOutput = DownloadUtils.createOutputStream(info, info.getTempPath(), info.getTempName(),
                DownloadSetting.obtain(info.getId()).optInt("flush_buffer_size_byte", -1));
        try {
            // Continue writing from the recorder's current position.
            fileOutput.seek(recorder.getCurrentOffset());
        } catch (IOException e) {
            // The stream is closed before rethrowing so a failed seek does not leave the file
            // handle open; the IOException is wrapped with code 1054.
            DownloadUtils.safeClose(new Closeable[]{fileOutput});
            throw new BaseException(1054, e);
        }
        return fileOutput;
    }
}
