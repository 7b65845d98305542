/*
 * All state is static: one database opened lazily, plus a cache of column family handles by name.
 * Every read and write goes through columnFamily, which opens the database on first use and
 * creates a missing family. putAtFreeTime and nextRetryMillis produce the time-based keys that
 * callers store under.
 */
package com.torrerio.scp.framework.starter.mq.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.rocksdb.ColumnFamilyDescriptor;
import org.rocksdb.ColumnFamilyHandle;
import org.rocksdb.DBOptions;
import org.rocksdb.Options;
import org.rocksdb.RocksDB;
import org.rocksdb.RocksDBException;
import org.rocksdb.RocksIterator;

/**
 * 本地RocksDB存储, 延时消息(队列名.delay)和重试消息(队列名.retry)各占一个列族, 列族在首次使用时创建。
 * 数据目录在 java.io.tmpdir/scp-mq-rocksdb 下, 按应用的工作目录区分, 重启后仍可读到未处理的消息
 */
public class RocksDBUtil {

    /**
     * Filled by open with the families already on disk and by columnFamily with new ones.
     */
    private static final Map<String, ColumnFamilyHandle> COLUMN_FAMILIES = new ConcurrentHashMap<>();

    /**
     * Stays null until the first columnFamily call and is only assigned inside that synchronized
     * method.
     */
    private static RocksDB db;

    /**
     * Last value handed out by nextRetryMillis; starts at 0.
     */
    private static final AtomicLong LAST_RETRY_MILLIS = new AtomicLong();

    static {
        // The native library must be loaded before any RocksDB object is built, so this runs once,
        // when the class loads.
        RocksDB.loadLibrary();
    }

    /**
     * 列族不存在时创建
     */
    public static void cfAddIfNotExist(String cfName) throws RocksDBException {
        columnFamily(cfName);
    }

    public static void put(String cfName, String key, String value) throws RocksDBException {
        ColumnFamilyHandle handle = columnFamily(cfName);
        db.put(handle, bytes(key), bytes(value));
    }

    /**
     * 以时间毫秒为key存储, 该key已有消息时顺延1毫秒, 不覆盖已存的消息; 返回实际使用的时间
     */
    public static synchronized long putAtFreeTime(String cfName, long time, String value) throws RocksDBException {
        // Example: with keys 1000 and 1001 already used, time 1000 is stored at 1002 and 1002 is
        // returned. The method is synchronized so two concurrent callers cannot pick the same free
        // key.
        while (get(cfName, String.valueOf(time)) != null) {
            time++;
        }
        put(cfName, String.valueOf(time), value);
        return time;
    }

    /**
     * 重试key的时间部分: 当前毫秒, 保持严格递增, 同一毫秒内的两次失败不共用一个key
     */
    public static long nextRetryMillis() {
        // Example: previous 500 and clock 500 give 501, while clock 600 gives 600. A clock that
        // steps back still yields increasing values.
        return LAST_RETRY_MILLIS.accumulateAndGet(System.currentTimeMillis(), (prev, now) -> Math.max(prev + 1, now));
    }

    public static String get(String cfName, String key) throws RocksDBException {
        ColumnFamilyHandle handle = columnFamily(cfName);
        byte[] value = db.get(handle, bytes(key));
        // Null means the key is absent. The bytes are decoded as UTF-8, matching how bytes()
        // encoded them.
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    public static void delete(String cfName, String key) throws RocksDBException {
        ColumnFamilyHandle handle = columnFamily(cfName);
        db.delete(handle, bytes(key));
    }

    /**
     * 列族中的全部key, 按字节序排列, 没有时为空列表
     */
    public static List<String> getAllKey(String cfName) throws RocksDBException {
        ColumnFamilyHandle handle = columnFamily(cfName);
        List<String> keys = new ArrayList<>();
        // try-with-resources closes the native iterator even if decoding throws.
        try (RocksIterator iterator = db.newIterator(handle)) {
            // Keys are compared as text bytes, so "999" sorts after "1000"; millisecond keys of
            // equal length still come out in time order.
            for (iterator.seekToFirst(); iterator.isValid(); iterator.next()) {
                keys.add(new String(iterator.key(), StandardCharsets.UTF_8));
            }
        }
        return keys;
    }

    private static synchronized ColumnFamilyHandle columnFamily(String cfName) throws RocksDBException {
        // The database is opened here rather than at class load, so no directory is touched until
        // the first access.
        if (db == null) {
            open();
        }
        ColumnFamilyHandle handle = COLUMN_FAMILIES.get(cfName);
        if (handle == null) {
            // Families found on disk are already in the cache after open, so a family from an
            // earlier run is reused rather than created again.
            handle = db.createColumnFamily(new ColumnFamilyDescriptor(bytes(cfName)));
            COLUMN_FAMILIES.put(cfName, handle);
        }
        return handle;
    }

    /**
     * 打开数据库时须同时打开已有的全部列族
     */
    private static void open() throws RocksDBException {
        String dir = System.getProperty("user.dir");
        // Each working directory gets its own subdirectory, named by the hex hash of its path.
        File path = new File(System.getProperty("java.io.tmpdir"), "scp-mq-rocksdb/" + Integer.toHexString(dir.hashCode()));
        List<ColumnFamilyDescriptor> descriptors = new ArrayList<>();
        // A CURRENT file marks an existing database, and all of its families are listed so they
        // can be opened together.
        if (new File(path, "CURRENT").exists()) {
            try (Options options = new Options()) {
                for (byte[] name : RocksDB.listColumnFamilies(options, path.getPath())) {
                    descriptors.add(new ColumnFamilyDescriptor(name));
                }
            }
        } else {
            path.mkdirs();
            // A fresh database needs only the default family; the create-if-missing option builds
            // it.
            descriptors.add(new ColumnFamilyDescriptor(RocksDB.DEFAULT_COLUMN_FAMILY));
        }
        List<ColumnFamilyHandle> handles = new ArrayList<>();
        DBOptions options = new DBOptions().setCreateIfMissing(true).setCreateMissingColumnFamilies(true);
        db = RocksDB.open(options, path.getPath(), descriptors, handles);
        // open fills the handles in the order of the descriptors, so index i pairs each name with
        // its handle.
        for (int i = 0; i < handles.size(); i++) {
            COLUMN_FAMILIES.put(new String(descriptors.get(i).getName(), StandardCharsets.UTF_8), handles.get(i));
        }
    }

    private static byte[] bytes(String value) {
        // Keys, values and family names all use UTF-8, so reads decode what writes encoded.
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
