/*
 * Small extensions on common types: logging through Logger configured by a LogData, writing a
 * Bitmap or byte array to a JPEG file, a try/catch/finally wrapper, property copying via
 * EntityUtils, string comparison and an installed-package check. When no path is given, the file
 * writers build one from the cache directories of CommApplication.get().application. The functions
 * share no state, and each call stands alone.
 */
@file:JvmName("AnyExtKt")

package util.extended

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap

import base.CommApplication

import com.orhanobut.logger.Logger

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import model.LogData

import util.EntityUtils

//*** Any基本扩展函数 ***/

/**
 * 获取Application
 * 使用下面的方式没意义，有需求直接调用CommApplication.get().application即可拿到
 */
fun getApplication(): Application = CommApplication.get().application


/** 普通log */
fun String.log(setLogData: (LogData.() -> Unit)? = null) {
    // The level is set to DEBUG before the caller's block runs, so the block can still change the
    // level, tag and type.
    val logData = LogData().apply {
        level = LogData.DEBUG
    }
    setLogData?.let { logData.setLogData() }
    // Only text output uses level and tag. JSON and XML pass the raw string to Logger's
    // formatters, and any other type value logs nothing.
    when (logData.type) {
        LogData.typeText -> Logger.log(logData.level, logData.tag, this, null)
        LogData.typeJson -> Logger.json(this)
        LogData.typeXml -> Logger.xml(this)
    }
}

/** 异常log */
fun Throwable.log(setLogData: LogData.() -> Unit) {
    val logData = LogData().apply(setLogData)
    Logger.log(logData.level, logData.tag, "异常：", this)
}

fun Bitmap.toFile(path: String? = null): File? {
    // The bitmap is compressed as JPEG at quality 80. Any exception, including one from opening
    // the stream, prints its trace and yields null.
    return try {
        val file = File(
                path ?: "${getApplication().cacheDir}${File.separator}${System.currentTimeMillis()}.JPEG"
        )
        val fos = FileOutputStream(file)
        fos.use {
            compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun ByteArray.toFile(path: String? = null): File? {
    var file: File? = null
    var fos: FileOutputStream? = null
    var bos: BufferedOutputStream? = null
    return try {
        // The path is used as a directory prefix. It is created if missing and the timestamped
        // name is appended directly, so "/x/" gives "/x/<millis>.JPEG".
        val filePath = path
                ?: "${getApplication().externalCacheDir}${File.separator}"
        //创建文件夹
        val parent = File(filePath)
        if (!parent.exists()) parent.mkdirs()
        //写入文件
        file = File("$filePath${System.currentTimeMillis()}.JPEG")
        fos = FileOutputStream(file)
        bos = BufferedOutputStream(fos)
        bos.write(this)
        file
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure, the file object is returned if it was already created, otherwise null. The
        // streams are still closed in finally.
        file
    } finally {
        if (bos != null) {
            try {
                bos.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
        if (fos != null) {
            try {
                fos.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }
}

/** 简易捕获异常, called with the block alone: `tryCatch { ... }`. */
@JvmName("tryCatchBlock")
fun tryCatch(tryFun: () -> Unit) = tryCatch(tryFun, null, null)

/**
 * 简易捕获异常
 * tryFun：执行方法
 * catchFun：捕获异常
 * finallyFun：最终方法
 */
@JvmOverloads
fun tryCatch(tryFun: () -> Unit,
             catchFun: ((e: Exception) -> Unit)? = null,
             finallyFun: (() -> Unit)? = null) {
    // Only Exception is caught, so Errors still propagate after finallyFun runs. With no catchFun,
    // a caught exception is dropped.
    try {
        tryFun.invoke()
    } catch (e: Exception) {
        if (catchFun != null) {
            catchFun.invoke(e)
        }
    } finally {
        if (finallyFun != null) {
            finallyFun.invoke()
        }
    }
}

/** 复制属性 */
fun <T1, T2> T1.copyProperty(t2: T2) {
    EntityUtils.copyData(this, t2)
}

/** 复制属性 */
fun <T1, T2> T1.copyProperty(t2: T2, fieldNames: Array<String>) {
    EntityUtils.copyData(this, t2, fieldNames)
}

/** 比较字符串是否不一样 */
infix fun String.compare(str2: String): Int {
    return if(this == str2) 0 else this.compareTo(str2)
}

/** 将对象包装为列表 */
inline fun <T> T.toList(): List<T> = mutableListOf<T>().apply { add(this@toList) }

/** 是否安装了指定包名的应用 */
fun Context.isPackageInstall(PackageName: String): Boolean {
    var info: PackageInfo? = null
    try {
        // getPackageInfo throws when the package is not found. The empty catch then leaves info
        // null, so the result is false.
        info = packageManager.getPackageInfo(PackageName, 0)
    } catch (e: Exception) {
    }
    return info != null
}
