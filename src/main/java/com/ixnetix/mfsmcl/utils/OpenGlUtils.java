package com.ixnetix.mfsmcl.utils;

import android.content.res.Resources;

import com.ixnetix.mfsmcl.MyApplication;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * OpenGL 工具类：用于读取 assets 目录下的文本文件（如 Shader 源码）。
 */
public class OpenGlUtils {

    /**
     * 从 assets 目录读取文本文件内容并返回字符串，换行符统一为 \n
     *
     * @param filename 文件路径（相对于 assets/ 目录）
     * @return 文件内容字符串，读取失败时返回 null
     */
    public static String readAssetText(final String filename) {
        Resources res = MyApplication.getContext().getResources();

        StringBuilder result = new StringBuilder();
        // Any failure while opening or reading, such as a missing asset, returns null instead of
        // throwing.
        try (Reader is = new InputStreamReader(res.getAssets().open(filename))) {
            int ch;
            char[] buffer = new char[1024];
            while (-1 != (ch = is.read(buffer))) {
                result.append(buffer, 0, ch);
            }
        } catch (Exception e) {
            return null;
        }
        // CRLF pairs become LF so the text has uniform line endings, e.g. "a\r\nb" becomes "a\nb".
        return result.toString().replaceAll("\\r\\n", "\n");
    }
}
