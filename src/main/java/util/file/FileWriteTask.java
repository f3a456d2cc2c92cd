/*
 * Writes a byte array to a file on external storage, under an optional subfolder of the storage
 * root, with app_log.txt as the default file name. All work happens in run(): it checks that
 * storage is mounted, creates the folder, then either appends or overwrites. Append mode writes at
 * the end of the file and can add a newline; overwrite mode ignores addNewLine. I/O errors are
 * printed, not thrown, so a failed write is silent to the caller.
 */
package util.file;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

final class FileWriteTask implements Runnable {
    FileWriteTask(String folderName, String fileName, boolean append, byte[] data, boolean addNewLine) {
        this.folderName = folderName;
        this.fileName = fileName;
        this.append = append;
        this.data = data;
        this.addNewLine = addNewLine;
    }

    @Override
    public void run() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED; in any other state the task returns
        // without writing.
        if (Environment.getExternalStorageState().equals("mounted")) {
            String folderPath;
            if (FileUtils.isEmpty(this.folderName)) {
                folderPath = Environment.getExternalStorageDirectory() + File.separator;
            } else {
                folderPath = Environment.getExternalStorageDirectory() + File.separator + this.folderName + File.separator;
            }

            File fileDir = new File(folderPath);
            // If the folder is missing and cannot be created, the task stops here and writes
            // nothing.
            if (!fileDir.exists() && !fileDir.mkdirs()) {
                return;
            }

            File file;
            if (FileUtils.isEmpty(this.fileName)) {
                file = new File(folderPath + "app_log.txt");
            } else {
                file = new File(folderPath + this.fileName);
            }

            RandomAccessFile raf = null;
            FileOutputStream out = null;

            try {
                if (this.append) {
                    raf = new RandomAccessFile(file, "rw");
                    // Seeking to the current length keeps existing bytes; "rw" alone would start
                    // writing at offset 0 and overwrite the head of the file.
                    raf.seek(file.length());
                    raf.write(this.data);
                    if (this.addNewLine) {
                        // The newline is encoded with the platform default charset.
                        raf.write("\n".getBytes());
                    }
                } else {
                    // FileOutputStream truncates an existing file, so earlier content is replaced.
                    out = new FileOutputStream(file);
                    out.write(this.data);
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Only one of the two streams is ever opened, so a single try around both close
                // calls is enough.
                try {
                    if (raf != null) {
                        raf.close();
                    }

                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    final String folderName;
    final String fileName;
    final boolean append;
    final byte[] data;
    final boolean addNewLine;
}
