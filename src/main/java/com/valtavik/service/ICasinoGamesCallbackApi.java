/*
 * Binder interface of CasinoGamesCallbackApiService (the Unity plugin side), as the AIDL compiler
 * gives it for the methods that CasinoGamesApi calls and CasinoGamesCallbackApiService implements.
 */
package com.valtavik.service;

/**
 * Declares the binder contract for the opposite direction. It covers logging and lifecycle
 * commands, success or failure reports for friend, user-info, avatar and message-thread lookups, a
 * message notice that answers with a boolean, and a thread-read notice. Its Stub and Proxy work
 * like those of ICasinoGamesApi, but with a separate descriptor and their own transaction
 * numbering. asInterface returns the local Stub when it lives in the caller's process and
 * otherwise wraps the binder in a Proxy that marshals arguments in order. Every method here passes
 * only strings or nothing, and only notifyMessage returns a value.
 */
public interface ICasinoGamesCallbackApi extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.valtavik.service.ICasinoGamesCallbackApi
  {
    /**
     * Differs from the descriptor of ICasinoGamesApi. A binder of that interface passed to this
     * asInterface is therefore wrapped in a Proxy, and its calls then fail the token check on the
     * serving side.
     */
    private static final java.lang.String DESCRIPTOR = "com.valtavik.service.ICasinoGamesCallbackApi";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Attaching under DESCRIPTOR lets asInterface hand back this object itself to callers in the
      // same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.valtavik.service.ICasinoGamesCallbackApi interface,
     * generating a proxy if needed.
     */
    public static com.valtavik.service.ICasinoGamesCallbackApi asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface, so a caller holding the result must check it before
      // use.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test guards against an object registered under this descriptor that does
      // not implement the interface. Such a binder is wrapped in a Proxy instead of being cast.
      if (((iin!=null)&&(iin instanceof com.valtavik.service.ICasinoGamesCallbackApi))) {
        return ((com.valtavik.service.ICasinoGamesCallbackApi)iin);
      }
      return new com.valtavik.service.ICasinoGamesCallbackApi.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches incoming calls by code. Each case checks the token, reads the string arguments in
     * the order the Proxy wrote them, calls the implementation and writes the status.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers a descriptor query without a token check or any method call.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_enableLogging:
        {
          // Rejects a transaction whose token is not this interface's descriptor before the
          // implementation is called.
          data.enforceInterface(descriptor);
          this.enableLogging();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_minimize:
        {
          data.enforceInterface(descriptor);
          this.minimize();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unload:
        {
          data.enforceInterface(descriptor);
          this.unload();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getFriendsSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // The single response string is read right after the token, matching the one writeString
          // in Proxy.getFriendsSuccess.
          _arg0 = data.readString();
          this.getFriendsSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getFriendsFail:
        {
          data.enforceInterface(descriptor);
          this.getFriendsFail();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getUserInfoSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // user_id is read before the response string because the Proxy writes it first.
          // getAvatarSuccess uses the same order for its two strings.
          this.getUserInfoSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getUserInfoFail:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          // Failure reports carry only the user id, so the receiver can tell which lookup failed
          // but not why.
          this.getUserInfoFail(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAvatarSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.getAvatarSuccess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAvatarFail:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.getAvatarFail(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMessageThreadsSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.getMessageThreadsSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMessageTreadsFail:
        {
          data.enforceInterface(descriptor);
          this.getMessageTreadsFail();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMessageThreadSuccess:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.getMessageThreadSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getMessageTreadFail:
        {
          data.enforceInterface(descriptor);
          this.getMessageTreadFail();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_notifyMessage:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          // The only case that produces a result: the boolean from notifyMessage goes out as 1 or
          // 0 after the status.
          boolean _result = this.notifyMessage(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_readMessageThread:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.readMessageThread(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unlisted codes fall back to Binder's handling without reaching any method here.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client-side implementation for a binder in another process. Every method blocks until the
     * serving side replies.
     */
    private static class Proxy implements com.valtavik.service.ICasinoGamesCallbackApi
    {
      /**
       * Fixed at construction; asBinder returns it so the same binder can be passed on to other
       * code.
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
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void enableLogging() throws android.os.RemoteException
      {
        // Request and reply parcels come from the pool and are recycled in finally, whether or not
        // the call throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 makes the call synchronous. The returned boolean is ignored, so a failure
          // shows up only as an exception.
          boolean _status = mRemote.transact(Stub.TRANSACTION_enableLogging, _data, _reply, 0);
          // Rethrows in this thread any exception the serving side recorded in the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void minimize() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_minimize, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void unload() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unload, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getFriendsSuccess(java.lang.String response) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(response);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFriendsSuccess, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getFriendsFail() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFriendsFail, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getUserInfoSuccess(java.lang.String user_id, java.lang.String response) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written in the order user_id then response, which is the order the
          // TRANSACTION_getUserInfoSuccess case reads them.
          _data.writeString(user_id);
          _data.writeString(response);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getUserInfoSuccess, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getUserInfoFail(java.lang.String user_id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(user_id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getUserInfoFail, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getAvatarSuccess(java.lang.String user_id, java.lang.String base64avatar) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(user_id);
          // base64avatar travels as an ordinary string after the user id. A long string here
          // counts against the binder transaction buffer, which is limited in size.
          _data.writeString(base64avatar);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvatarSuccess, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getAvatarFail(java.lang.String user_id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(user_id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAvatarFail, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getMessageThreadsSuccess(java.lang.String response) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(response);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMessageThreadsSuccess, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getMessageTreadsFail() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token, so the serving side reads nothing before calling the
          // method.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMessageTreadsFail, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getMessageThreadSuccess(java.lang.String response) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(response);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMessageThreadSuccess, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void getMessageTreadFail() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getMessageTreadFail, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean notifyMessage(java.lang.String from, java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(from);
          _data.writeString(message);
          // Blocks until the implementation of notifyMessage returns, since its boolean result is
          // needed from the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_notifyMessage, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int is read as true, matching the 1/0 that the serving side writes.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void readMessageThread(java.lang.String thread_id) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // thread_id is the only argument and is read back as the single string after the token.
          _data.writeString(thread_id);
          boolean _status = mRemote.transact(Stub.TRANSACTION_readMessageThread, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes restart at FIRST_CALL_TRANSACTION for this interface, so the numbers coincide with
     * those of ICasinoGamesApi; only the descriptor check keeps a call for one interface from
     * running a method of the other. For example, readMessageThread is FIRST_CALL_TRANSACTION +
     * 14, which is 15.
     */
    static final int TRANSACTION_enableLogging = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_minimize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_unload = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getFriendsSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getFriendsFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getUserInfoSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getUserInfoFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getAvatarSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getAvatarFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getMessageThreadsSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getMessageTreadsFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getMessageThreadSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getMessageTreadFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_notifyMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_readMessageThread = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
  }
  /**
   * Takes no arguments and returns nothing, yet through a Proxy it still waits for the serving
   * side to finish.
   */
  public void enableLogging() throws android.os.RemoteException;
  public void minimize() throws android.os.RemoteException;
  public void unload() throws android.os.RemoteException;
  /**
   * response is delivered as a single string, and the binder code does not examine its contents.
   */
  public void getFriendsSuccess(java.lang.String response) throws android.os.RemoteException;
  public void getFriendsFail() throws android.os.RemoteException;
  public void getUserInfoSuccess(java.lang.String user_id, java.lang.String response) throws android.os.RemoteException;
  public void getUserInfoFail(java.lang.String user_id) throws android.os.RemoteException;
  /**
   * base64avatar is a plain string to this interface; no decoding happens in the binder code.
   */
  public void getAvatarSuccess(java.lang.String user_id, java.lang.String base64avatar) throws android.os.RemoteException;
  public void getAvatarFail(java.lang.String user_id) throws android.os.RemoteException;
  public void getMessageThreadsSuccess(java.lang.String response) throws android.os.RemoteException;
  public void getMessageTreadsFail() throws android.os.RemoteException;
  public void getMessageThreadSuccess(java.lang.String response) throws android.os.RemoteException;
  public void getMessageTreadFail() throws android.os.RemoteException;
  /**
   * The only method here whose caller receives a value back.
   */
  public boolean notifyMessage(java.lang.String from, java.lang.String message) throws android.os.RemoteException;
  public void readMessageThread(java.lang.String thread_id) throws android.os.RemoteException;
}
