/*
 * Seven status constants grouped by stage: connection outcomes, then download, then upload.
 */
package com.solbetra.eskamobile.Enum;

public enum FTPRequestEnum {
    CONNECTION_SUCCESS,
    CONNECTION_FAILED,
    DIRECTORY_NOT_FOUND,

    DATA_DOWNLOADED,
    DATA_NOT_FOUND,

    SUCCESS_UPLOADED,
    FAILED_UPLOADED
}
