/*
 * Binder interface of CasinoGamesApiService (the app side of the casino plugin), as the AIDL compiler
 * gives it for the methods that CasinoGamesPlugin calls and CasinoGamesApiService implements.
 */
package com.valtavik.service;

/**
 * Defines the binder contract through which one process asks another for a session token, sandbox
 * and product checks, lifecycle notices, friend and user lookups, invitations and message-thread
 * operations. A caller gets an ICasinoGamesApi from asInterface. Inside the serving process that
 * is the Stub subclass itself; elsewhere it is a Proxy that writes the interface token and
 * arguments into a Parcel and sends them with a transaction code. On the serving side
 * Stub.onTransact checks the token, reads the arguments back in the same order, calls the abstract
 * method and writes the exception status and any result. Both sides must agree on the descriptor,
 * the transaction codes and the argument order of each method.
 */
public interface ICasinoGamesApi extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.valtavik.service.ICasinoGamesApi
  {
    /**
     * Identifies this interface on the wire. Proxies write it as the interface token, onTransact
     * checks it, and queryLocalInterface matches on it, so changing it on one side only makes
     * every call fail the token check.
     */
    private static final java.lang.String DESCRIPTOR = "com.valtavik.service.ICasinoGamesApi";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface return
      // the stub directly when caller and implementation share a process. Those calls then skip
      // parceling entirely.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.valtavik.service.ICasinoGamesApi interface,
     * generating a proxy if needed.
     */
    public static com.valtavik.service.ICasinoGamesApi asInterface(android.os.IBinder obj)
    {
      // A null binder yields null rather than a proxy, so callers must check the result before
      // calling through it.
      if ((obj==null)) {
        return null;
      }
      // Gives back the registered object only for a binder living in this process. For a remote
      // binder it gives null, and the code falls through to a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.valtavik.service.ICasinoGamesApi))) {
        return ((com.valtavik.service.ICasinoGamesApi)iin);
      }
      // Each call creates a new Proxy that holds only the binder, so wrapping the same binder
      // twice gives two proxies that talk to the same remote object.
      return new com.valtavik.service.ICasinoGamesApi.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on the serving side for each incoming transaction. The code selects the method, data
     * holds the token and arguments written by the Proxy, and reply receives the exception status
     * followed by any return value. Returning true reports the code as handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The interface query is answered with the descriptor before any token check and without
        // calling any method of the interface.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_getSessionToken:
        {
          // Throws if the token at the front of data is not DESCRIPTOR, so a call meant for
          // another interface that reuses this code number is rejected before any argument is
          // read.
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getSessionToken();
          // The status must come before the result because Proxy.readException consumes it first
          // and only then reads the string.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isSandbox:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isSandbox();
          reply.writeNoException();
          // Booleans travel as an int, 1 for true and 0 for false. The Proxy treats any nonzero
          // value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_productAllowed:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // productId is the only argument, so it is the first and only value read after the
          // token.
          boolean _result = this.productAllowed(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_onMinimized:
        {
          data.enforceInterface(descriptor);
          com.valtavik.api.GameID _arg0;
          // A leading int tells whether a GameID follows. A value of 0 means the caller passed
          // null and nothing more is read; any other value means the GameID's own fields come next
          // and are read by its CREATOR.
          if ((0!=data.readInt())) {
            _arg0 = com.valtavik.api.GameID.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onMinimized(_arg0);
          // Void methods write only the status, so the reply carries no data back for them.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onStarted:
        {
          data.enforceInterface(descriptor);
          this.onStarted();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUnloaded:
        {
          data.enforceInterface(descriptor);
          this.onUnloaded();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onStartDrawing:
        {
          data.enforceInterface(descriptor);
          this.onStartDrawing();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getFriends:
        {
          data.enforceInterface(descriptor);
          // As with the other void methods, the reply after this call holds only the status, and
          // nothing the call produces is sent back in this transaction.
          this.getFriends();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAvatar:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.getAvatar(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getUserInfo:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.getUserInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_inviteFriendToTable:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Arguments are read in exactly the order Proxy.inviteFriendToTable writes them: friend
          // id, flagged GameID, table type string, then the long table id. Reordering either side
          // shifts every later read and misreads the values.
          _arg0 = data.readString();
          com.valtavik.api.GameID _arg1;
          if ((0!=data.readInt())) {
            _arg1 = com.valtavik.api.GameID.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          java.lang.String _arg2;
          _arg2 = data.readString();
          long _arg3;
          _arg3 = data.readLong();
          this.inviteFriendToTable(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_inviteFriendToSlot:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          com.valtavik.api.SlotsType _arg1;
          // Uses the same presence flag as GameID: 0 yields a null SlotsType, and any other value
          // has SlotsType's CREATOR read the fields that follow.
          if ((0!=data.readInt())) {
            _arg1 = com.valtavik.api.SlotsType.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          this.inviteFriendToSlot(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_inviteFriendToBoostTn:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.inviteFriendToBoostTn(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMessageThreads:
        {
          data.enforceInterface(descriptor);
          this.getMessageThreads();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMessageThread:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // The two strings are read in the order the Proxy writes them, thread id first. Swapping
          // them on one side silently swaps their meaning.
          this.getMessageThread(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_postMessage:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.postMessage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_openMessage:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.openMessage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed above go to Binder's own handling instead of any method of this
          // interface.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation used when the binder lives in another process. Each method packs
     * its arguments into a fresh Parcel, sends them synchronously and unpacks the reply.
     */
    private static class Proxy implements com.valtavik.service.ICasinoGamesApi
    {
      /**
       * The binder every call is sent through. It is set once in the constructor and returned by
       * asBinder.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Returns the same descriptor the Stub checks, without contacting the other process.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public java.lang.String getSessionToken() throws android.os.RemoteException
      {
        // Each call uses two pooled parcels, one for the request and one for the reply. Both are
        // recycled in the finally block, so they go back to the pool even when the transaction or
        // readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes this a two-way call that blocks the calling thread until the serving
          // side has run getSessionToken and filled the reply. The boolean result is not checked,
          // so failures surface only as exceptions.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSessionToken, _data, _reply, 0);
          // Rethrows an exception recorded by the serving side. It must run before readString
          // because the status sits ahead of the result in the reply.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isSandbox() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isSandbox, _data, _reply, 0);
          _reply.readException();
          // Reverses the 1/0 encoding written by onTransact, so any nonzero int reads as true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean productAllowed(java.lang.String productId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // productId is written right after the token, where the TRANSACTION_productAllowed case
          // reads it.
          _data.writeString(productId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_productAllowed, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void onMinimized(com.valtavik.api.GameID gameId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Mirrors the flag onTransact reads: 1 followed by the GameID's fields when present, or
          // just 0 for null. This way the serving side receives null rather than a GameID built
          // from missing data.
          if ((gameId!=null)) {
            _data.writeInt(1);
            // Parcelable flags of 0 write the GameID as a plain argument, not as a return value.
            gameId.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onMinimized, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onStarted() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token for this notice, and the reply is read only for an
          // exception.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStarted, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onUnloaded() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUnloaded, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onStartDrawing() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onStartDrawing, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getFriends() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFriends, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getAvatar(java.lang.String friendID) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(friendID);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvatar, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getUserInfo(java.lang.String userID) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // userID is the single string after the token and matches the one readString in the
          // TRANSACTION_getUserInfo case.
          _data.writeString(userID);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getUserInfo, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void inviteFriendToTable(java.lang.String friendId, com.valtavik.api.GameID gameId, java.lang.String tableType, long tableId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(friendId);
          // Same presence flag as in onMinimized; the serving side reads this int before the
          // friend's table details.
          if ((gameId!=null)) {
            _data.writeInt(1);
            gameId.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeString(tableType);
          // tableId goes last as a 64-bit long, matching the readLong that ends the
          // TRANSACTION_inviteFriendToTable case.
          _data.writeLong(tableId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_inviteFriendToTable, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void inviteFriendToSlot(java.lang.String friendId, com.valtavik.api.SlotsType slotsType) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(friendId);
          // Writes 1 and the SlotsType fields, or only 0 when slotsType is null, exactly as the
          // TRANSACTION_inviteFriendToSlot case expects.
          if ((slotsType!=null)) {
            _data.writeInt(1);
            slotsType.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_inviteFriendToSlot, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void inviteFriendToBoostTn(java.lang.String friendId) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(friendId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_inviteFriendToBoostTn, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getMessageThreads() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Even though nothing is returned, the call still waits for the serving side to finish
          // getMessageThreads before it returns.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMessageThreads, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getMessageThread(java.lang.String thread_id, java.lang.String newest_id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(thread_id);
          // newest_id follows thread_id, the order the serving side reads them in.
          _data.writeString(newest_id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMessageThread, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void postMessage(java.lang.String thread_id, java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(thread_id);
          _data.writeString(message);
          boolean _status = mRemote.transact(Stub.TRANSACTION_postMessage, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void openMessage(java.lang.String thread_id, java.lang.String message_id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(thread_id);
          _data.writeString(message_id);
          // message_id is written second, after thread_id; the serving side hands them to
          // openMessage in that order.
          boolean _status = mRemote.transact(Stub.TRANSACTION_openMessage, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Transaction codes are FIRST_CALL_TRANSACTION plus each method's position. With
     * FIRST_CALL_TRANSACTION equal to 1, getSessionToken is 1 and openMessage is 17. Both
     * processes must use the same numbering, and inserting a method in the middle shifts the codes
     * of every method after it.
     */
    static final int TRANSACTION_getSessionToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isSandbox = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_productAllowed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onMinimized = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onStarted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onUnloaded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_onStartDrawing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getFriends = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getAvatar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getUserInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_inviteFriendToTable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_inviteFriendToSlot = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_inviteFriendToBoostTn = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getMessageThreads = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getMessageThread = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_postMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_openMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
  }
  /**
   * Returns a string fetched from the serving side. Through a Proxy the call blocks until the
   * reply arrives and throws RemoteException if the transaction fails.
   */
  public java.lang.String getSessionToken() throws android.os.RemoteException;
  public boolean isSandbox() throws android.os.RemoteException;
  /**
   * Answers a yes/no question about the given product id, with the result crossing the process
   * boundary as an int.
   */
  public boolean productAllowed(java.lang.String productId) throws android.os.RemoteException;
  /**
   * gameId may be null; the flag written ahead of it lets the serving side tell null from a
   * present value.
   */
  public void onMinimized(com.valtavik.api.GameID gameId) throws android.os.RemoteException;
  public void onStarted() throws android.os.RemoteException;
  public void onUnloaded() throws android.os.RemoteException;
  public void onStartDrawing() throws android.os.RemoteException;
  /**
   * Returns nothing over binder, so whatever it produces is not part of this call's reply.
   */
  public void getFriends() throws android.os.RemoteException;
  public void getAvatar(java.lang.String friendID) throws android.os.RemoteException;
  public void getUserInfo(java.lang.String userID) throws android.os.RemoteException;
  /**
   * The four arguments are marshalled in declaration order, and the serving side reads them back
   * in that order.
   */
  public void inviteFriendToTable(java.lang.String friendId, com.valtavik.api.GameID gameId, java.lang.String tableType, long tableId) throws android.os.RemoteException;
  public void inviteFriendToSlot(java.lang.String friendId, com.valtavik.api.SlotsType slotsType) throws android.os.RemoteException;
  public void inviteFriendToBoostTn(java.lang.String friendId) throws android.os.RemoteException;
  public void getMessageThreads() throws android.os.RemoteException;
  public void getMessageThread(java.lang.String thread_id, java.lang.String newest_id) throws android.os.RemoteException;
  public void postMessage(java.lang.String thread_id, java.lang.String message) throws android.os.RemoteException;
  public void openMessage(java.lang.String thread_id, java.lang.String message_id) throws android.os.RemoteException;
}
