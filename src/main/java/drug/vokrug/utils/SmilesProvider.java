/*
 * Finds emoticon codes inside text and supplies their bitmaps. A process-wide instance holds the
 * smile list and two character tries: one built from the stored smile set and one from a fixed set
 * of system codes. Startup installs a bundled zip of smiles into the database when its version is
 * newer than the one saved in preferences. It then builds the tries and creates the instance on
 * the shared handler while the calling thread waits for it. A later server response can deliver a
 * newer list, which is stored, versioned and swapped in on the handler, after which missing small
 * and big images are queued for download; each arriving image is saved, set on its smile on the
 * handler and announced to download listeners.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.R;
import drug.vokrug.objects.business.PhoneInfo;
import drug.vokrug.objects.business.Smile;
import drug.vokrug.system.ByteResourceListener;
import drug.vokrug.system.ByteResourceQueue;
import drug.vokrug.system.ByteResourceQueueTask;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.DBWrapper;
import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.utils.crash.CrashCollector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SmilesProvider {

    /**
     * Signalled by the handler runnable in init once sInstance is assigned; the thread that called
     * init waits on it.
     */
    private static final Object INIT_MONITor = new Object();
    /**
     * Null until the runnable posted by init runs; volatile so the waiting thread in init sees the
     * assignment.
     */
    private static volatile SmilesProvider sInstance;

    /**
     * Smiles in the current set; replaced as a whole rather than edited, first in the constructor
     * and later when a newer server list is applied on the handler.
     */
    private List<Smile> allSmiles;

    /**
     * Trie node keyed by the next character of a code. A node with a non-null smile ends a code,
     * and length is that code's character count, so a match can report its end offset without
     * counting again.
     */
    private static class Node {
        int length;
        volatile Smile smile;
        HashMap<Character, Node> children = new HashMap<Character, Node>();

        boolean isSmile() {
            return smile != null;
        }
    }
    
    /**
     * Built once from the fixed system codes and never reassigned, so server updates only change
     * smilesTree.
     */
    private final Map<Character, Node> systemSmilesTree;
    /**
     * Trie of the current set's codes; reassigned only by the constructor and by the handler
     * runnable after a newer server list.
     */
    private Map<Character, Node> smilesTree;

    private static final String TAG = "SmileProvider";

    private static final String SMILE_PREFS_NAME = "smilePrefs";
    private static final String VERSION = "version";

    /**
     * Image variant numbers: one becomes the small type and one the big type, chosen by screen
     * size, sent with image requests and used to pick bundled files named smile{type}.png.
     */
    private static final int SMALL_NEW_SMILES_CODE = 3;
    private static final int BIG_NEW_SMILES_CODE   = 4;

    private static final int XBIG_NEW_SMILES_CODE = 5;
    private static final int XXBIG_NEW_SMILES_CODE = 6;
    private static final int XXXBIG_NEW_SMILES_CODE = 7;

    public static final String RESOURCE_TYPE_SMILE = "smile";

    private volatile int smallSmilesType;
    private volatile int bigSmilesType;
    private volatile int currentVersion;
    /**
     * True while any smile in allSmiles still lacks one of its images.
     */
    private boolean mSmilesDownloading = false;
    private final Context mAppContext;
    private final Handler mHandler;

    private SmilesProvider(Context appContext, List<Smile> allSmiles, Map<Character, Node> systemSmilesTree, Map<Character, Node> smilesTree, int currentVersion, int bigSmilesType, int smallSmilesType) {
        this.smallSmilesType = smallSmilesType;
        this.bigSmilesType = bigSmilesType;
        this.currentVersion = currentVersion;
        this.systemSmilesTree = systemSmilesTree;
        this.smilesTree = smilesTree;
        this.allSmiles = allSmiles;
        this.mAppContext = appContext;
        mHandler = StaticContext.getInstance().getHandler();
        // Derives the initial downloading flag from the images the loaded smiles already carry.
        updateSmilesDownloadingState();
    }

    public static SmilesProvider getInstance() {
        return sInstance;
    }
    
    public static void init(final Context context) {
        // Does nothing once an instance exists. A Big screen gives big type 6 and small type 4,
        // XBig and XXBig give 7 and 5, and Medium or any unlisted size gives 5 and 3.
        if (sInstance == null) {
            Handler h = StaticContext.getInstance().getHandler();
            PhoneInfo i = PhoneInfo.obtain(context);
            final int bigSmilesType;
            final int smallSmilesType;
            switch (i.getScreenSize()) {
            case XBig:
            case XXBig:
                bigSmilesType = XXXBIG_NEW_SMILES_CODE;
                smallSmilesType = XBIG_NEW_SMILES_CODE;
                break;
            case Big:
                bigSmilesType = XXBIG_NEW_SMILES_CODE;
                smallSmilesType = BIG_NEW_SMILES_CODE;
                break;
            case Medium:
                bigSmilesType = XBIG_NEW_SMILES_CODE;
                smallSmilesType = SMALL_NEW_SMILES_CODE;
                break;
            default:
                bigSmilesType = XBIG_NEW_SMILES_CODE;
                smallSmilesType = SMALL_NEW_SMILES_CODE;
            }

            // Version of the smile set last stored; 0 when none has been saved yet.
            final int version = context.getSharedPreferences(SMILE_PREFS_NAME, Context.MODE_PRIVATE).getInt(VERSION, 0);
            List<Smile> smiles = SmilesDB.loadSmiles();

            // When the bundled set is newer it has already replaced the database rows and saved
            // its version, so both the list and the version are read again here.
            if (checkBuiltInSmiles(context, version, smallSmilesType)) {
                int newVersion = context.getSharedPreferences(SMILE_PREFS_NAME, Context.MODE_PRIVATE).getInt(VERSION, 0);
                smiles = SmilesDB.loadSmiles();
                
                
                // Lists and tries are built on the calling thread and wrapped as unmodifiable;
                // only the object construction is posted to the handler.
                final List<Smile> allSmiles = Collections.unmodifiableList(smiles);
                final Map<Character, Node> sysTree = Collections.unmodifiableMap(buildSysSmilesTree(context));
                final Map<Character, Node> commonSmilesTree = Collections.unmodifiableMap(buildSmilesTree(smiles));
                
                final int vers = newVersion;
                
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        sInstance = new SmilesProvider(context, allSmiles, sysTree, commonSmilesTree, vers, bigSmilesType, smallSmilesType);
                        synchronized (INIT_MONITor) {
                            INIT_MONITor.notify();
                        }
                    }
                });
            } else {
                final List<Smile> allSmiles = Collections.unmodifiableList(smiles);
                final Map<Character, Node> sysTree = Collections.unmodifiableMap(buildSysSmilesTree(context));
                final Map<Character, Node> commonSmilesTree = Collections.unmodifiableMap(buildSmilesTree(smiles));
                
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        sInstance = new SmilesProvider(context, allSmiles, sysTree, commonSmilesTree, version, bigSmilesType, smallSmilesType);
                        synchronized (INIT_MONITor) {
                            INIT_MONITor.notify();
                        }
                    }
                });
            }

            // Waits in 20 ms slices and re-checks sInstance, so a notify sent before this thread
            // began waiting cannot leave it blocked. An interrupt is logged and init returns,
            // possibly before the instance exists.
            try {
                synchronized (INIT_MONITor) {
                    do {
                        INIT_MONITor.wait(20);
                    } while (sInstance == null);
                }
            } catch (InterruptedException e) {
                CrashCollector.logException(e);
            }
        }
    }
    
    /**
     * Stops at the first smile missing an image; an empty list leaves the flag false.
     */
    private void updateSmilesDownloadingState() {
        for (Smile s : allSmiles) {
            if (!s.areAllImagesAvailable()) {
                mSmilesDownloading = true;
                return;
            }
        }
        mSmilesDownloading = false;
    }
    
    /**
     * Returns true only when the bundled zip parsed without error and its version exceeds
     * currentVersion, in which case the database set and the stored version are replaced. Any
     * exception while reading returns false with nothing written.
     */
    private static boolean checkBuiltInSmiles(Context context, int currentVersion, int smallSmilesType) {
        int buildInVersion = 0;
        Map<Long, Smile> buildInSmiles = new HashMap<Long, Smile>();
        Map<Long, Bitmap> smilesImages = new HashMap<Long, Bitmap>();
        InputStream is = context.getResources().openRawResource(R.raw.smilefiles);
        // Здесь лежит zip-набор файлов:
        // version.txt - версия набора смайлов
        // order.txt - структура набора смайлов
        // {id}/smile{тип}.png - картинки из набора смайлов. эти файлы называются относительно id
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
        try {
            String smileFileName = "smile" + smallSmilesType + ".png";
            for (ZipEntry ze = null; (ze = zis.getNextEntry()) != null;) {                
                String filename = ze.getName();                
                // Each entry is read fully into memory before its name decides how the bytes are
                // used.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count;
                while ((count = zis.read(buffer)) != -1) {
                    baos.write(buffer, 0, count);
                }
                byte[] bytes = baos.toByteArray();                
                if ("version.txt".equals(filename)) {
                    // Only the first line counts; if it is not an integer the exception path
                    // returns false.
                    buildInVersion = Integer.parseInt(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes))).readLine());
                } else if ("order.txt".equals(filename)) {
                    // Order numbers count distinct smile ids in the order their first line
                    // appears.
                    int smileOrder = 0;
                    BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes)));
                    for (String line; (line = br.readLine()) != null;) {
                        line = line.trim();
                        // A line is an id followed by space-separated codes; blank lines and lines
                        // ending in hidden are skipped. An id seen again adds its codes to the
                        // existing smile, so '12 :) :-)' then '12 =)' gives one smile with three
                        // codes.
                        String codes[] = line.split(" ");
                        if (line.length() == 0 || line.endsWith("hidden")) {
                            continue;
                        }
                        Long smileId = Long.parseLong(codes[0]);
                        Smile s = buildInSmiles.get(smileId);
                        if (s == null) {
                            s = new Smile(smileId, null, null, smileOrder++);
                            // An image entry read before order.txt is waiting in smilesImages and
                            // is attached here.
                            s.setSmallImage(smilesImages.get(smileId));
                            buildInSmiles.put(smileId, s);
                        }
                        for (int i = 1; i < codes.length; i++) {
                            String code = codes[i].trim();
                            if (code.length() == 0) {
                                continue;
                            }
                            s.addCode(code);
                        }
                    }
                } else if (filename.endsWith(smileFileName)) {
                    // Приходит /, а не File.separator
                    Long smileId = Long.parseLong(filename.split("/")[0]);
                    // Only the small-type image of each smile is decoded, keyed by the first path
                    // segment as id. If order.txt has not been read yet the bitmap is held until
                    // that smile is created.
                    Bitmap smileImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    Smile s = buildInSmiles.get(smileId);
                    if (s != null) {
                        s.setSmallImage(smileImage);
                    } else {
                        smilesImages.put(smileId, smileImage);
                    }
                }
            }
        } catch (Exception e) {
            CrashCollector.logException(e);
            return false;
        } finally {
            try { zis.close(); } catch (IOException e) {}
        }
        // Checked only after the whole zip is read, so an older or equal bundle is parsed but
        // never written.
        if (buildInVersion <= currentVersion) {
            return false;
        }
        // The database set is replaced before the version is saved; init re-reads both after a
        // true result.
        SmilesDB.replaceAllSmiles(new ArrayList<Smile>(buildInSmiles.values()));
        setNewVersion(context, buildInVersion);
        return true;
    }

    public int getSmallSmilesType() {
        return smallSmilesType;
    }

    public void updateSmiles(final Context context) {
        // Asks the server for the smiles resource, passing the in-memory current version. Timeouts
        // and errors are ignored and an IOException from the client is swallowed, leaving the
        // current set unchanged.
        try {
            IClient client = ClientCore.getInstance().getClient();
            final String strCurrentVersion = String.valueOf(currentVersion);
            client.getResource("smiles", strCurrentVersion, new IResourceListener() {
                
                @Override
                public void timeout() {
                }
                
                @Override
                public void error(long errorCode) {
                }
                
                @Override
                public void chunkReceived(long id, long chunkNum, Object data) {
                    // Each received chunk is handed on as a complete response.
                    processNewSmilesFromServer((ICollection) data, context);
                }
            });
        } catch (IOException e) {
        }
    }
    
    /**
     * The response starts with the server's version as a Long; an optional second element is an
     * array of collections, each holding a smile id and a String array of codes. Smile order
     * follows array position.
     */
    private void processNewSmilesFromServer(ICollection response, final Context context) {
        final List<Smile> smileList;
        Map<Character, Node> smileTree;
        final int newVersion;

        Iterator responseIterator = response.iterator();

        newVersion = (int) ((Long) responseIterator.next()).longValue();
        smileList = new ArrayList<Smile>();
        smileTree = null;

        // Without a list nothing is written and no tree is built, yet missing images are still
        // requested on the handler below.
        if (responseIterator.hasNext()) {
            ICollection smiles[] = (ICollection[])responseIterator.next();
            int order = 0;
            for (ICollection smileData : smiles) {
                Iterator descriptiorIterator = smileData.iterator();
                Smile smile = new Smile((Long) descriptiorIterator.next(), null, null, order++);
                String[] codes = (String[])descriptiorIterator.next();
                for (String code : codes) {
                    smile.addCode(code);
                }
                smileList.add(smile);
            }
            // Database and stored version change here, before the handler decides whether the
            // in-memory set is replaced.
            SmilesDB.replaceAllSmiles(smileList);
            setNewVersion(mAppContext, newVersion);
            smileTree = Collections.unmodifiableMap(buildSmilesTree(smileList));
        }

        final Map<Character, Node> smileTreeFinalCopy = smileTree;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The in-memory swap happens only for a version above the current one. The flag is
                // set to true because the new smiles were created without images, and the requests
                // below then fetch them.
                if (smileTreeFinalCopy != null && newVersion > currentVersion) {
                    smilesTree = smileTreeFinalCopy;
                    SmilesProvider.this.allSmiles = smileList;
                    currentVersion = newVersion;
                    mSmilesDownloading = true;
                }
                sendSmilesImagesRequests();
            }
        });
        
    }
    
    /**
     * Receives one image, big or small depending on bigImage, for one smile.
     */
    private class SmileImageResourceListener extends ByteResourceListener {
        private final Smile smile;
        private final boolean bigImage;

        private SmileImageResourceListener(Smile smile, boolean big) {
            this.smile = smile;
            this.bigImage = big;
        }

        @Override
        protected void dataReceived(byte[] data) {
            try {
                final Bitmap b = BitmapUtils.getPictureFromBytes(data);
                // Without an open database the image is dropped: it is neither stored nor set on
                // the smile.
                if (DBWrapper.getInstance() != null && DBWrapper.getInstance().getDataBase().isOpen()) {
                    if (bigImage) {
                        SmilesDB.updateSmilePictures(smile, b, null);
                    } else {
                        SmilesDB.updateSmilePictures(smile, null, b);
                    }
                    // The in-memory image and the downloading flag change on the handler, then
                    // listeners are told so they can redraw.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bigImage) {
                                smile.setBigImage(b);
                            } else {
                                smile.setSmallImage(b);
                            }
                            updateSmilesDownloadingState();
                            raiseSmilesUpdateToUI();
                        }
                    });
                }
            } catch (Throwable e) {
                CrashCollector.logException(e);
            }
        }
    }
    
    /**
     * Queues separate small and big requests, each only when that image is missing, using the type
     * numbers chosen at init.
     */
    private void askForSmilePictures(final Smile smile) {
        ByteResourceQueue queue = ByteResourceQueue.getInstance();
        String strSmileId = String.valueOf(smile.getId());
        if ((smile.getSmallImage() == null)) {
            queue.add(new ByteResourceQueueTask(RESOURCE_TYPE_SMILE, smallSmilesType, strSmileId, new SmileImageResourceListener(smile, false), null));
        }
        if ((smile.getBigImage(false) == null)) {
            queue.add(new ByteResourceQueueTask(RESOURCE_TYPE_SMILE, bigSmilesType, strSmileId, new SmileImageResourceListener(smile, true), null));
        }
    }
    
    private void sendSmilesImagesRequests() {
        // Only smiles missing an image are requested; one call queues at most two tasks per smile.
        for (Smile s : allSmiles) {
            if (!s.areAllImagesAvailable()) {
                askForSmilePictures(s);
            }
        }
    }

    /**
     * Разбирает системные смайлы. Системные смайлы ищутся в отдельном дереве
     */
    private static Map<Character, Node> buildSysSmilesTree(Context context) {
        // Seven fixed codes, each bound to a drawable. Every system smile gets id -1 and order -1
        // and is reachable only through systemSmilesTree.
        Map<String, Integer> systemSmilesMap = new HashMap<String, Integer>();
        systemSmilesMap.put("*vote+*", R.drawable.thumb_up_sys_smile);
        systemSmilesMap.put("*vote-*", R.drawable.thumb_down_sys_smile);
        systemSmilesMap.put("*icq*", R.drawable.icq_sys_smile);
        systemSmilesMap.put("*vk*", R.drawable.vk_sys_smile);
        systemSmilesMap.put("*present*", R.drawable.present_sys_smile);
        systemSmilesMap.put("*coin*", R.drawable.coin_sys_smile);
        systemSmilesMap.put("*bubble*", R.drawable.bubble_sys_smile);
        Map<Character, Node> ret = new HashMap<Character, Node>();
        for (Map.Entry<String, Integer> s : systemSmilesMap.entrySet()) {                
            Bitmap image = BitmapFactory.decodeResource(context.getResources(), s.getValue());
            Smile sysSmile = new Smile(-1L, image, null, -1);
            String code = s.getKey();
            // Insertion walks the trie one node per character; the last character's node receives
            // the smile and the code length, so a seven-character code ends at depth seven with
            // length 7.
            char c = code.charAt(0);
            Node node = getNode(ret, c);
            for (int i = 1; i < code.length() - 1; i++) {
                c = code.charAt(i);
                node = getNode(node.children, c);
            }
            c = code.charAt(code.length() - 1);
            Node smileNode = getNode(node.children, c);
            smileNode.smile = sysSmile;
            smileNode.length = code.length();
        }
        return ret;
    }
    
    /**
     * Returns the child for c, creating and inserting an empty node when absent, so codes with a
     * common prefix share nodes.
     */
    private static Node getNode(Map<Character, Node> map, char c) {
        Node node = map.get(c);
        if (node == null) {
            node = new Node();
            map.put(c, node);
        }
        return node;
    }
    
    private static Map<Character, Node> buildSmilesTree(List<Smile> data) {
        // Every code of every smile is inserted the same way as system codes. If two smiles share
        // a code, the one later in the list takes the node. Example: ':-)' puts ':' at the root,
        // '-' below it and ')' below that with length 3.
        HashMap<Character, Node> tree = new HashMap<Character, Node>();
        for (Smile s : data) {
            for (String code : s.getCodes()) {
                char c = code.charAt(0);
                Node node = getNode(tree, c);
                for (int i = 1; i < code.length() - 1; i++) {
                    c = code.charAt(i);
                    node = getNode(node.children, c);
                }
                c = code.charAt(code.length() - 1);
                Node smileNode = getNode(node.children, c);
                smileNode.smile = s;
                smileNode.length = code.length();
            }
        }
        return tree;
    }

    public List<Smile> getUniqueSmiles() {
        // Returns a snapshot of smiles whose small image is present, in list order; smiles still
        // downloading are left out.
        List<Smile> ret = new ArrayList<Smile>();
        for (Smile s : allSmiles) {
            if (s.isSmallImageAvailable()) {
                ret.add(s);
            }
        }
        return Collections.unmodifiableList(ret);
    }

    public boolean isSmilesDownloading() {
        return mSmilesDownloading;
    }


    // Возвращает список смайлов, которые есть в строке
    public List<SmilePosition> getSmilesPositions(String input, boolean allowUserSmiles, boolean allowSysSmiles) {
        // At each index the user tree is tried before the system tree, and the first tree whose
        // longest match has an available small image wins. If a user match lacks its image, the
        // system tree is still tried at that index.
        List<SmilePosition> res;
        if (allowUserSmiles || allowSysSmiles) {
            List<Map<Character, Node>> usedTrees = new ArrayList<Map<Character, Node>>();
            if (allowUserSmiles) {
                usedTrees.add(smilesTree);
            }
            if (allowSysSmiles) {
                usedTrees.add(systemSmilesTree);
            }
            res = new ArrayList<SmilePosition>();
            // Наш внешний цикл перебирает объекты с 0 до input.length
            for (int i = 0; i < input.length(); i++) {
                for (Map<Character, Node> map : usedTrees) {
                    Node rootNode = map.get(input.charAt(i));
                    if (rootNode == null) {
                        continue;
                    }
                    Node smile = findSmile(input, i + 1, rootNode, null);
                    if (smile != null && smile.smile != null && smile.smile.isSmallImageAvailable()) {
                        res.add(new SmilePosition(i, i + smile.length, smile.smile.getSmallImage()));
                        // Skips the rest of the match; the loop's increment supplies the last
                        // step. Example: ':-)' at index 1 of 'a:-)b' records 1 to 4 and resumes at
                        // index 4.
                        i += smile.length - 1;
                        break;
                    }
                }
            }
        } else {
            // When neither kind is allowed, an immutable empty list is returned.
            res = Collections.emptyList();
        }
        return res;
    }
    
    private static Node findSmile(String input, int pos, Node rootNode, Node posibleAnswer) {
        // Follows input characters down from rootNode, starting at pos, and returns the deepest
        // node that ends a code, or posibleAnswer if none does. With codes ':)' and ':))', input
        // ':))' yields the length-3 node and ':)x' the length-2 node.
        if (rootNode.isSmile()) {
            posibleAnswer = rootNode;
        }
        if (pos < input.length()) {
            Node child = rootNode.children.get(input.charAt(pos));
            if (child != null) {
                posibleAnswer = findSmile(input, pos + 1, child, posibleAnswer);
            }
        }
        return posibleAnswer;
    }

    /**
     * Half-open character range from start to end of a found code, plus its small image.
     */
    public static final class SmilePosition {
        public final int start;
        public final int end;
        public final Bitmap image;
        public SmilePosition(int start, int end, Bitmap image) {
            this.start = start;
            this.end = end;
            this.image = image;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SmilePosition)) return false;

            SmilePosition that = (SmilePosition) o;

            // Equality and hash use only start and end, so position lists compare equal regardless
            // of the bitmaps they hold.
            if (end != that.end) return false;
            if (start != that.start) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = start;
            result = 31 * result + end;
            return result;
        }
    }

    private void raiseSmilesUpdateToUI() {
        // Runs on the handler after each image arrives, in registration order.
        for (DownloadListener l : listeners) {
            l.smileDownloaded(this);
        }
    }

    public static void setNewVersion(Context context, int currentVersion) {
        // commit writes the preference synchronously, so a read in init right after sees the new
        // value.
        context.getSharedPreferences(SMILE_PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(VERSION, currentVersion).commit();
    }

    public static void clearCurrentSmileVersion(Context context) {
        // With 0 stored, the next init treats any bundled set with a positive version as newer and
        // installs it again.
        setNewVersion(context, 0);
    }

    public boolean compareSmilePositions(String oldText, String newText) {
        // Compares user smiles only, by start and end; true when both texts hold codes at the same
        // offsets, even if the codes themselves differ.
        List<SmilePosition> oldSmilesPositions = getSmilesPositions(oldText, true, false);
        List<SmilePosition> newSmilesPositions = getSmilesPositions(newText, true, false);
        return oldSmilesPositions.equals(newSmilesPositions);
    }

    public static interface DownloadListener {
        void smileDownloaded(SmilesProvider provider);
    }

    /**
     * Listeners added here are the ones raiseSmilesUpdateToUI notifies.
     */
    List<DownloadListener> listeners = new ArrayList<DownloadListener>();

    public void addDownloadListener(DownloadListener l) {
        listeners.add(l);
    }

    public void removeDownloadListener(DownloadListener l) {
        listeners.remove(l);
    }
}
