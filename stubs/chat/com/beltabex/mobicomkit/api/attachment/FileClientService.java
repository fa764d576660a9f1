package com.beltabex.mobicomkit.api.attachment;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the chat SDK's attachment file service: where a new media file of a given type is kept.
 */
public class FileClientService {

    public static File getFilePath(String fileName, Context context, String contentType) {
        String type = contentType == null ? "" : contentType;
        String folder = type.startsWith("video") ? Environment.DIRECTORY_MOVIES
                : type.startsWith("audio") ? Environment.DIRECTORY_MUSIC
                : type.startsWith("image") ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOCUMENTS;
        File dir = context.getExternalFilesDir(folder);
        if (dir == null) {
            dir = new File(context.getFilesDir(), folder);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
