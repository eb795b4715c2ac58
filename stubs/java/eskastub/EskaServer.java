package eskastub;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the distributor's back-office server, which the app reaches over HTTP (WEBADD) and
 * FTP (IP_PUBLIC / IP_LOCAL with a user and password). Runs in the same JVM as the app (under
 * Robolectric, which ESKA.db's building needs), on 127.0.0.1:
 * - builds each salesman's ESKA.db / ESKA.zip from the seed folder (one per FPARAM row);
 * - FTP (Apache FtpServer), user FTP_USER / FTP_PASSWORD, home dataDir/ftp holding
 *   DISTID/BackupSDF/SLSNO/ESKA.zip (initial data), DISTID/SDF/SLSNO/ESKA.zip (pushed resync) and
 *   DISTID/fileDevice/ (day-end uploads);
 * - HTTP (the JDK's com.sun.net.httpserver), see Api, storing every body in dataDir/received.jsonl.
 * The app is pointed at it through its own server settings screen: FTP address ftpAddress(), user
 * and password as below, API address webadd(). While it runs it is the JVM's HTTP proxy, so the
 * app's fixed outside addresses (http://host/storage/...) are answered here, never called.
 */
public final class EskaServer {
    public static final String FTP_USER = "eskaftp";
    public static final String FTP_PASSWORD = "eskaftp123";

    private final File dataDir;
    private final File ftpRoot;
    private final Journal journal;
    private final HttpServer http;
    private final ExecutorService httpThreads;
    private final FtpServer ftp;
    private final int ftpPort;

    /** Starts on free ports. dataDir keeps the built files, the FTP folders and what the app sent. */
    public static EskaServer start(File dataDir, File seedDir) throws IOException {
        return start(dataDir, seedDir, 0, 0);
    }

    /** Starts on the given ports (0 = any free port). */
    public static EskaServer start(File dataDir, File seedDir, int httpPort, int ftpPort) throws IOException {
        return new EskaServer(dataDir, seedDir, httpPort, ftpPort);
    }

    private EskaServer(File dataDir, File seedDir, int httpPort, int ftpPort) throws IOException {
        this.dataDir = dataDir.getAbsoluteFile();
        this.ftpRoot = new File(this.dataDir, "ftp");
        this.dataDir.mkdirs();
        journal = new Journal(this.dataDir);
        // Bound first: FPARAM.WEBADD in the built databases carries this port.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        Seed seed = new Seed(seedDir, webadd());

        Map<String, File> zips = new HashMap<>();
        for (Map<String, String> fparam : seed.rows("FPARAM")) {
            String distId = fparam.get("DISTID");
            String slsNo = fparam.get("SLSNO");
            File zip = EskaDb.build(seed, fparam, new File(this.dataDir, "build/" + distId + "_" + slsNo));
            zips.put(distId + "|" + slsNo, zip);
            for (String folder : new String[]{"BackupSDF", "SDF"}) {
                File target = new File(ftpRoot, distId + "/" + folder + "/" + slsNo + "/ESKA.zip");
                target.getParentFile().mkdirs();
                Files.copy(zip.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            new File(ftpRoot, distId + "/fileDevice").mkdirs();
        }

        http.createContext("/", new Api(seed, journal, this.dataDir, zips));
        httpThreads = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "eska-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(httpThreads);
        http.start();
        // The fixed outside addresses the app names land here too: the JVM's HTTP proxy is this
        // server, which answers them by their path (the shelving attachment's storage host). HTTPS
        // (the FCM send) is refused here, so it fails without leaving this machine.
        // http.nonProxyHosts keeps its default, so 127.0.0.1 is still reached directly.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(httpPort()));
        }

        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        listenerFactory.setPort(ftpPort);
        DataConnectionConfigurationFactory passive = new DataConnectionConfigurationFactory();
        passive.setPassiveAddress("127.0.0.1");
        listenerFactory.setDataConnectionConfiguration(passive.createDataConnectionConfiguration());
        Listener listener = listenerFactory.createListener();
        factory.addListener("default", listener);
        ConnectionConfigFactory connections = new ConnectionConfigFactory();
        connections.setAnonymousLoginEnabled(false);
        factory.setConnectionConfig(connections.createConnectionConfig());
        BaseUser user = new BaseUser();
        user.setName(FTP_USER);
        user.setPassword(FTP_PASSWORD);
        user.setHomeDirectory(ftpRoot.getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        try {
            factory.getUserManager().save(user);
            ftp = factory.createServer();
            ftp.start();
        } catch (FtpException e) {
            http.stop(0);
            throw new IOException("FTP server did not start", e);
        }
        this.ftpPort = listener.getPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int ftpPort() {
        return ftpPort;
    }

    /** The API address to type on the server settings screen. */
    public String webadd() {
        return "http://127.0.0.1:" + httpPort();
    }

    /** The FTP address to type on the server settings screen (public and local). */
    public String ftpAddress() {
        return "127.0.0.1:" + ftpPort;
    }

    /** The JSON bodies the app sent to an HTTP path such as "/api/v1/sendOrder", oldest first. */
    public List<String> received(String path) {
        List<String> bodies = new ArrayList<>();
        for (JsonElement body : journal.bodies(path))
            bodies.add(body.toString());
        return bodies;
    }

    /** The files the app stored over FTP in DISTID/fileDevice/, by name. */
    public List<File> ftpUploads(String distId) {
        File[] files = new File(ftpRoot, distId + "/fileDevice").listFiles(File::isFile);
        List<File> list = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        Collections.sort(list);
        return list;
    }

    /** The data folder: received.jsonl, uploads/ (HTTP uploads), files/ (photos), ftp/, build/. */
    public File dataDir() {
        return dataDir;
    }

    public void stop() {
        for (String scheme : new String[]{"http", "https"}) {
            if (String.valueOf(httpPort()).equals(System.getProperty(scheme + ".proxyPort"))) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
        }
        ftp.stop();
        http.stop(0);
        httpThreads.shutdownNow();
    }
}
