package com.solbetra.eskamobile.Worker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Connector.FTPConnector;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Enum.FTPRequestEnum;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Object.FTPObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import eskastub.EskaServer;
import eskastub.shadows.ShadowFirebaseInstanceId;
import me.pete.ocarinalibrary.helper.ZipHelper;

/**
 * The app as salesman S001 leaves it after set-up and login: server settings saved as the settings
 * screen saves them, ESKA.zip fetched over FTP and unpacked as InitiateData does, the migration run
 * and the salesman's FPARAM row taken as login takes it.
 */
final class SignedIn {
    private SignedIn() {}

    static EskaServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A new process: no guard screen or deposit alert up from an earlier run.
        App.setEskaGuardActive(false);
        App.setDepositDialogShow(false);
        EskaServer server = EskaServer.start(Files.createTempDirectory("eskaserver").toFile(), new File("stubs/seed"));
        // On a device this is the folder Android opens the app's databases in.
        App.setRootDbFolder(app.getDatabasePath("ESKA.db").getParent() + "/");
        App.onInstance(app);
        EskaHelper.onCreateFolder(app);
        DatabaseConfigHelper.createTable(app);

        FTPModel ftp = new FTPModel();
        ftp.setIP_PUBLIC(server.ftpAddress());
        ftp.setIP_LOCAL(server.ftpAddress());
        ftp.setUSERNAME(EskaServer.FTP_USER);
        ftp.setPASSWORD(EskaServer.FTP_PASSWORD);
        new FTPDAOImpl(app).delete();
        new FTPDAOImpl(app).insert(ftp);
        registry("WEBADD", server.webadd());

        FTPObject ftpObject = new FTPObject();
        ftpObject.setHost(ftp.getIP_PUBLIC());
        ftpObject.setUsername(ftp.getUSERNAME());
        ftpObject.setPassword(ftp.getPASSWORD());
        FTPConnector ftpConnector = new FTPConnector();
        assertTrue(ftpConnector.connect(ftpObject));
        ftpConnector.download("D01/BackupSDF/S001", App.getRootFolder(), "ESKA.zip");
        ftpConnector.disconnect();
        assertTrue(ftpConnector.getFtpRequestEnum() == FTPRequestEnum.DATA_DOWNLOADED);
        VariableConfig.setDatabase(null);
        assertTrue(ZipHelper.unzipping(new File(App.getRootFolder() + "ESKA.zip"), App.getRootDbFolder()));
        VariableConfig.setDatabase(null);
        new Migration(app);
        registry("MIGRATION", "Y");
        registry("TOKEN_UPDATE", "N");

        App.setfParamModel(new FParamDAOImpl(app).read());
        device(app);
        return server;
    }

    /** The phone: battery at 80%, Firebase set up as the app's google-services values set it up on a device. */
    private static void device(Application app) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        app.sendStickyBroadcast(battery);
        ShadowFirebaseInstanceId.addStandInProject(app);
    }

    static void registry(String parameter, String value) {
        RegistryModel model = new RegistryModel();
        model.setPARAMETER(parameter);
        model.setVALUE(value);
        RegistryDAOImpl registry = new RegistryDAOImpl(RuntimeEnvironment.getApplication());
        if (registry.exists(parameter))
            registry.update(model);
        else
            registry.insert(model);
    }

    /** Waits up to ten seconds for what a sender's own thread does, and for the answers it hands the main thread. */
    static void await(Callable<Boolean> condition) throws Exception {
        boolean met = false;
        for (int i = 0; i < 100 && !(met = condition.call()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(met);
    }
}
