/*
 * Keeps the survey-photo table in step with the image folder for one document and photo name.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.Model.FSurveyPhotosModel;

import me.pete.ocarinalibrary.helper.FileHelper;

public class SurveyHelper {

    public static void insertSurveyPhotos(Context context,
                                          String docNo, String photoName) {
        // A photo found on disk is inserted, or updated if already recorded, with FLAG_KIRIM set
        // to A. A missing file has its row deleted instead.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            FSurveyPhotosModel model = new FSurveyPhotosModel();
            model.setDOCNO(docNo);
            model.setPHOTONAME(photoName);
            model.setFLAG_KIRIM("A");
            if (new FSurveyPhotosDAOImpl(context).isExist(docNo, photoName)) {
                new FSurveyPhotosDAOImpl(context).update(model);
            } else {
                new FSurveyPhotosDAOImpl(context).insert(model);
            }
        } else {
            new FSurveyPhotosDAOImpl(context).delete(docNo, photoName);
        }
    }

}
