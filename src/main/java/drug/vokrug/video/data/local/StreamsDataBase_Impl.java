/*
 * Room database implementation that owns the ten stream tables and hands out one lazily built
 * instance of each DAO. createOpenHelper wires a RoomOpenHelper, with
 * StreamsDataBaseOpenHelperDelegate as its delegate, into the configured SQLite open-helper
 * factory. createInvalidationTracker names the tables whose writes drive the DAOs' Flowables.
 * clearAllTables empties all ten in one transaction and then compacts the file. Each DAO accessor
 * uses double-checked locking on this instance, so concurrent callers share a single DAO object.
 */
package drug.vokrug.video.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbsupport.StreamsDataBaseOpenHelperDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamsDataBase_Impl extends StreamsDataBase {
  // volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // reading it on the unlocked fast path; the same holds for the nine fields below.
  private volatile StreamInfoDao _streamInfoDao;

  private volatile StreamChatDao _streamChatDao;

  private volatile StreamInfoMessagesDao _streamInfoMessagesDao;

  private volatile StreamHosterInfoDao _streamHosterInfoDao;

  private volatile StreamAuthDao _streamAuthDao;

  private volatile StreamPaidDao _streamPaidDao;

  private volatile StreamPaidRatingDao _streamPaidRatingDao;

  private volatile StreamsListDao _streamsListDao;

  private volatile StreamAvailableGiftsDao _streamAvailableGiftsDao;

  private volatile StreamGiftListDao _streamGiftListDao;

  /** For StreamsDataBaseOpenHelperDelegate.onOpen: the invalidation tracker's tables on the opened database. */
  public void initInvalidationTracker(androidx.sqlite.db.SupportSQLiteDatabase db) {
    // Forwards to RoomDatabase's protected internalInitInvalidationTracker, which the delegate
    // cannot call directly from its own package.
    internalInitInvalidationTracker(db);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper takes this database's delegate and the two schema hash strings, which it
    // checks against the hash stored in an existing database file when opening it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new StreamsDataBaseOpenHelperDelegate(this), "07a675d87766bc44306a6cc08d6d36c1", "d5c2b6b128cf677a3040fceea31d2c74");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the caller who built the database chooses the
    // concrete SQLite implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has an FTS shadow table and no view depends on these
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these ten names can be observed; the DAOs' Flowables pass the same names, such as
    // stream_paid, and observing a name missing here would fail.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stream_info","stream_auth","stream_paid","stream_paid_rating","stream_chat_messages","stream_hoster_info","stream_info_messages","streams_list","stream_available_gifts","stream_gifts_list_by_type");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because deleting every row and then vacuuming blocks until the
    // file is rewritten.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers all ten DELETE statements, so if any of them throws, no table is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stream_info`");
      _db.execSQL("DELETE FROM `stream_auth`");
      _db.execSQL("DELETE FROM `stream_paid`");
      _db.execSQL("DELETE FROM `stream_paid_rating`");
      _db.execSQL("DELETE FROM `stream_chat_messages`");
      _db.execSQL("DELETE FROM `stream_hoster_info`");
      _db.execSQL("DELETE FROM `stream_info_messages`");
      _db.execSQL("DELETE FROM `streams_list`");
      _db.execSQL("DELETE FROM `stream_available_gifts`");
      _db.execSQL("DELETE FROM `stream_gifts_list_by_type`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally after the transaction ends, whether it committed or not; the full WAL
      // checkpoint writes pending pages back to the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, ten in all; the DAO implementations shown here, such as
    // StreamPaidDao_Impl, each contribute an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StreamInfoDao.class, StreamInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamChatDao.class, StreamChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamInfoMessagesDao.class, StreamInfoMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamHosterInfoDao.class, StreamHosterInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamAuthDao.class, StreamAuthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamPaidDao.class, StreamPaidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamPaidRatingDao.class, StreamPaidRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamsListDao.class, StreamsListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamAvailableGiftsDao.class, StreamAvailableGiftsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamGiftListDao.class, StreamGiftListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are generated for this database.
    return Arrays.asList();
  }

  @Override
  public StreamInfoDao streamInfoDao() {
    // Lock-free fast path once the DAO exists.
    if (_streamInfoDao != null) {
      return _streamInfoDao;
    } else {
      synchronized(this) {
        // Second check under the lock, because another thread may have created the DAO while this
        // one waited; this way only one instance is ever stored and returned.
        if(_streamInfoDao == null) {
          _streamInfoDao = new StreamInfoDao_Impl(this);
        }
        return _streamInfoDao;
      }
    }
  }

  @Override
  public StreamChatDao streamChatDao() {
    if (_streamChatDao != null) {
      return _streamChatDao;
    } else {
      synchronized(this) {
        if(_streamChatDao == null) {
          _streamChatDao = new StreamChatDao_Impl(this);
        }
        return _streamChatDao;
      }
    }
  }

  @Override
  public StreamInfoMessagesDao streamInfoMessagesDao() {
    if (_streamInfoMessagesDao != null) {
      return _streamInfoMessagesDao;
    } else {
      synchronized(this) {
        if(_streamInfoMessagesDao == null) {
          _streamInfoMessagesDao = new StreamInfoMessagesDao_Impl(this);
        }
        return _streamInfoMessagesDao;
      }
    }
  }

  @Override
  public StreamHosterInfoDao streamHosterInfoDao() {
    if (_streamHosterInfoDao != null) {
      return _streamHosterInfoDao;
    } else {
      synchronized(this) {
        if(_streamHosterInfoDao == null) {
          _streamHosterInfoDao = new StreamHosterInfoDao_Impl(this);
        }
        return _streamHosterInfoDao;
      }
    }
  }

  @Override
  public StreamAuthDao streamAuthDao() {
    if (_streamAuthDao != null) {
      return _streamAuthDao;
    } else {
      synchronized(this) {
        if(_streamAuthDao == null) {
          _streamAuthDao = new StreamAuthDao_Impl(this);
        }
        return _streamAuthDao;
      }
    }
  }

  @Override
  public StreamPaidDao streamPaidDao() {
    if (_streamPaidDao != null) {
      return _streamPaidDao;
    } else {
      synchronized(this) {
        if(_streamPaidDao == null) {
          // Constructed with this database, which becomes the __db every StreamPaidDao_Impl method
          // runs its transactions against.
          _streamPaidDao = new StreamPaidDao_Impl(this);
        }
        return _streamPaidDao;
      }
    }
  }

  @Override
  public StreamPaidRatingDao streamPaidRatingDao() {
    if (_streamPaidRatingDao != null) {
      return _streamPaidRatingDao;
    } else {
      synchronized(this) {
        if(_streamPaidRatingDao == null) {
          // StreamPaidRatingDao_Impl builds its adapters once here, so later calls reuse them
          // through this single cached instance.
          _streamPaidRatingDao = new StreamPaidRatingDao_Impl(this);
        }
        return _streamPaidRatingDao;
      }
    }
  }

  @Override
  public StreamsListDao streamListDao() {
    if (_streamsListDao != null) {
      return _streamsListDao;
    } else {
      synchronized(this) {
        if(_streamsListDao == null) {
          _streamsListDao = new StreamsListDao_Impl(this);
        }
        return _streamsListDao;
      }
    }
  }

  @Override
  public StreamAvailableGiftsDao streamAvailableGiftsDao() {
    if (_streamAvailableGiftsDao != null) {
      return _streamAvailableGiftsDao;
    } else {
      synchronized(this) {
        if(_streamAvailableGiftsDao == null) {
          _streamAvailableGiftsDao = new StreamAvailableGiftsDao_Impl(this);
        }
        return _streamAvailableGiftsDao;
      }
    }
  }

  @Override
  public StreamGiftListDao streamGiftListDao() {
    if (_streamGiftListDao != null) {
      return _streamGiftListDao;
    } else {
      synchronized(this) {
        if(_streamGiftListDao == null) {
          // The last accessor follows the same pattern: one instance, built on first use and
          // cached in its volatile field.
          _streamGiftListDao = new StreamGiftListDao_Impl(this);
        }
        return _streamGiftListDao;
      }
    }
  }
}
