package drug.vokrug.messaging.chatfolders.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

/**
 * The chat folders kept in the DataStore file (protobuf-lite message, field number:
 * repeated ChatFolderData folders = 1); see {@link ChatFoldersDataSerializer}.
 */
public final class ChatFoldersListData extends
        GeneratedMessageLite<ChatFoldersListData, ChatFoldersListData.Builder> implements
        ChatFoldersListDataOrBuilder {
    private ChatFoldersListData() {
        folders_ = emptyProtobufList();
    }

    public static final int FOLDERS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ChatFolderData> folders_;

    @Override
    public List<ChatFolderData> getFoldersList() {
        return folders_;
    }

    public List<? extends ChatFolderDataOrBuilder> getFoldersOrBuilderList() {
        return folders_;
    }

    @Override
    public int getFoldersCount() {
        return folders_.size();
    }

    @Override
    public ChatFolderData getFolders(int index) {
        return folders_.get(index);
    }

    public ChatFolderDataOrBuilder getFoldersOrBuilder(int index) {
        return folders_.get(index);
    }

    private void ensureFoldersIsMutable() {
        Internal.ProtobufList<ChatFolderData> tmp = folders_;
        if (!tmp.isModifiable()) {
            folders_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFolders(int index, ChatFolderData value) {
        value.getClass();
        ensureFoldersIsMutable();
        folders_.set(index, value);
    }

    private void addFolders(ChatFolderData value) {
        value.getClass();
        ensureFoldersIsMutable();
        folders_.add(value);
    }

    private void addFolders(int index, ChatFolderData value) {
        value.getClass();
        ensureFoldersIsMutable();
        folders_.add(index, value);
    }

    private void addAllFolders(Iterable<? extends ChatFolderData> values) {
        ensureFoldersIsMutable();
        AbstractMessageLite.addAll(values, folders_);
    }

    private void clearFolders() {
        folders_ = emptyProtobufList();
    }

    private void removeFolders(int index) {
        ensureFoldersIsMutable();
        folders_.remove(index);
    }

    public static ChatFoldersListData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatFoldersListData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatFoldersListData prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ChatFoldersListData, Builder> implements
            ChatFoldersListDataOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<ChatFolderData> getFoldersList() {
            return Collections.unmodifiableList(
                    instance.getFoldersList());
        }

        @Override
        public int getFoldersCount() {
            return instance.getFoldersCount();
        }

        @Override
        public ChatFolderData getFolders(int index) {
            return instance.getFolders(index);
        }

        public Builder setFolders(int index, ChatFolderData value) {
            copyOnWrite();
            instance.setFolders(index, value);
            return this;
        }

        public Builder addFolders(ChatFolderData value) {
            copyOnWrite();
            instance.addFolders(value);
            return this;
        }

        public Builder addFolders(int index, ChatFolderData value) {
            copyOnWrite();
            instance.addFolders(index, value);
            return this;
        }

        public Builder addAllFolders(Iterable<? extends ChatFolderData> values) {
            copyOnWrite();
            instance.addAllFolders(values);
            return this;
        }

        public Builder clearFolders() {
            copyOnWrite();
            instance.clearFolders();
            return this;
        }

        public Builder removeFolders(int index) {
            copyOnWrite();
            instance.removeFolders(index);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChatFoldersListData();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "folders_",
                        ChatFolderData.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ChatFoldersListData> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatFoldersListData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ChatFoldersListData>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ChatFoldersListData DEFAULT_INSTANCE;

    static {
        ChatFoldersListData defaultInstance = new ChatFoldersListData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ChatFoldersListData.class, defaultInstance);
    }

    public static ChatFoldersListData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ChatFoldersListData> PARSER;

    public static Parser<ChatFoldersListData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
