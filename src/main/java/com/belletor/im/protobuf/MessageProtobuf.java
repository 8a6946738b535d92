package com.belletor.im.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProtobuf {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_Msg_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_Msg_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0016BaseRequestProto.proto\"\u008c\u0001\n\u0003Msg\u0012\u0011\n\trequestId\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006reqMsg\u0018\u0001 \u0001(\t\u0012\f\n\u0004time\u0018\b \u0001(\u0003\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005\u0012\u0011\n\treceiveId\u0018\u0004 \u0001(\u0003\u0012\u0011\n\trequestNo\u0018\u0005 \u0001(\t\u0012\u0010\n\bmesgType\u0018\u0006 \u0001(\u0005\u0012\u000e\n\u0006status\u0018\u0007 \u0001(\u0005B)\n\u0016com.freddy.im.protobufB\u000fMessageProtobufb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                MessageProtobuf.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_Msg_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_Msg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_Msg_descriptor,
                new String[]{"RequestId", "ReqMsg", "Time", "Type", "ReceiveId", "RequestNo", "MesgType", "Status"});
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class Msg extends GeneratedMessageV3 implements MsgOrBuilder {
        private static final Msg DEFAULT_INSTANCE;
        public static final int MESGTYPE_FIELD_NUMBER = 6;
        public static final int RECEIVEID_FIELD_NUMBER = 4;
        public static final int REQMSG_FIELD_NUMBER = 1;
        public static final int REQUESTID_FIELD_NUMBER = 2;
        public static final int REQUESTNO_FIELD_NUMBER = 5;
        public static final int STATUS_FIELD_NUMBER = 7;
        public static final int TIME_FIELD_NUMBER = 8;
        public static final int TYPE_FIELD_NUMBER = 3;
        private static final Parser<Msg> PARSER = new AbstractParser<Msg>() {
            public Msg parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Msg(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int mesgType_;
        private byte memoizedIsInitialized;
        private volatile Object reqMsg_;
        private long requestId_;
        private volatile Object requestNo_;
        private long time_;
        private int status_;
        private long receiveId_;
        private int type_;

        private Msg(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private Msg() {
            this.memoizedIsInitialized = (byte) -1;
            this.reqMsg_ = "";
            this.requestNo_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads fields by wire tag until the end of input; unknown tags are kept in unknownFields.
        private Msg(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            this.reqMsg_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        case 16:
                            this.requestId_ = codedInputStream.readInt64();
                            continue;
                        case 24:
                            this.type_ = codedInputStream.readInt32();
                            continue;
                        case 32:
                            this.receiveId_ = codedInputStream.readInt64();
                            continue;
                        case 42:
                            this.requestNo_ = codedInputStream.readStringRequireUtf8();
                            continue;
                        case 48:
                            this.mesgType_ = codedInputStream.readInt32();
                            continue;
                        case 56:
                            this.status_ = codedInputStream.readInt32();
                            continue;
                        case 64:
                            this.time_ = codedInputStream.readInt64();
                            continue;
                        default:
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MessageProtobuf.internal_static_Msg_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MessageProtobuf.internal_static_Msg_fieldAccessorTable.ensureFieldAccessorsInitialized(Msg.class, Builder.class);
        }

        public long getRequestId() {
            return this.requestId_;
        }

        public String getReqMsg() {
            Object value = this.reqMsg_;
            if (value instanceof String) {
                return (String) value;
            }
            ByteString byteString = (ByteString) value;
            String stringUtf8 = byteString.toStringUtf8();
            this.reqMsg_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getReqMsgBytes() {
            Object value = this.reqMsg_;
            if (!(value instanceof String)) {
                return (ByteString) value;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) value);
            this.reqMsg_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public long getTime() {
            return this.time_;
        }

        public int getType() {
            return this.type_;
        }

        public long getReceiveId() {
            return this.receiveId_;
        }

        public String getRequestNo() {
            Object value = this.requestNo_;
            if (value instanceof String) {
                return (String) value;
            }
            ByteString byteString = (ByteString) value;
            String stringUtf8 = byteString.toStringUtf8();
            this.requestNo_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRequestNoBytes() {
            Object value = this.requestNo_;
            if (!(value instanceof String)) {
                return (ByteString) value;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) value);
            this.requestNo_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getMesgType() {
            return this.mesgType_;
        }

        public int getStatus() {
            return this.status_;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == (byte) 1) {
                return true;
            }
            if (memoized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!getReqMsgBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.reqMsg_);
            }
            if (this.requestId_ != 0) {
                codedOutputStream.writeInt64(2, this.requestId_);
            }
            if (this.type_ != 0) {
                codedOutputStream.writeInt32(3, this.type_);
            }
            if (this.receiveId_ != 0) {
                codedOutputStream.writeInt64(4, this.receiveId_);
            }
            if (!getRequestNoBytes().isEmpty()) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.requestNo_);
            }
            if (this.mesgType_ != 0) {
                codedOutputStream.writeInt32(6, this.mesgType_);
            }
            if (this.status_ != 0) {
                codedOutputStream.writeInt32(7, this.status_);
            }
            if (this.time_ != 0) {
                codedOutputStream.writeInt64(8, this.time_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!getReqMsgBytes().isEmpty()) {
                size = GeneratedMessageV3.computeStringSize(1, this.reqMsg_) + 0;
            }
            if (this.requestId_ != 0) {
                size += CodedOutputStream.computeInt64Size(2, this.requestId_);
            }
            if (this.type_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.type_);
            }
            if (this.receiveId_ != 0) {
                size += CodedOutputStream.computeInt64Size(4, this.receiveId_);
            }
            if (!getRequestNoBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, this.requestNo_);
            }
            if (this.mesgType_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, this.mesgType_);
            }
            if (this.status_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.status_);
            }
            if (this.time_ != 0) {
                size += CodedOutputStream.computeInt64Size(8, this.time_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Msg)) {
                return super.equals(other);
            }
            Msg msg = (Msg) other;
            boolean equal = ((((((((getRequestId() == msg.getRequestId()) && getReqMsg().equals(msg.getReqMsg())) && getTime() == msg.getTime()) && getType() == msg.getType()) && getReceiveId() == msg.getReceiveId()) && getRequestNo().equals(msg.getRequestNo())) && getMesgType() == msg.getMesgType()) && getStatus() == msg.getStatus()) && this.unknownFields.equals(msg.unknownFields);
            return equal;
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static Msg parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Msg parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Msg parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Msg parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Msg parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Msg parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Msg parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Msg parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Msg parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Msg parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Msg msg) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(msg);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        static {
            DEFAULT_INSTANCE = new Msg();
        }

        public static Msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Msg> parser() {
            return PARSER;
        }

        public Parser<Msg> getParserForType() {
            return PARSER;
        }

        public Msg getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = ((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 2) * 53) + Internal.hashLong(getRequestId())) * 37) + 1) * 53) + getReqMsg().hashCode()) * 37) + 8) * 53) + Internal.hashLong(getTime())) * 37) + 3) * 53) + getType()) * 37) + 4) * 53) + Internal.hashLong(getReceiveId())) * 37) + 5) * 53) + getRequestNo().hashCode()) * 37) + 6) * 53) + getMesgType()) * 37) + 7) * 53) + getStatus()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MsgOrBuilder {
            private int mesgType_;
            private Object reqMsg_ = "";
            private long time_;
            private int type_;
            private Object requestNo_ = "";
            private long requestId_;
            private long receiveId_;
            private int status_;

            public static final Descriptors.Descriptor getDescriptor() {
                return MessageProtobuf.internal_static_Msg_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MessageProtobuf.internal_static_Msg_fieldAccessorTable.ensureFieldAccessorsInitialized(Msg.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = Msg.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.requestId_ = 0;
                this.reqMsg_ = "";
                this.time_ = 0;
                this.type_ = 0;
                this.receiveId_ = 0;
                this.requestNo_ = "";
                this.mesgType_ = 0;
                this.status_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MessageProtobuf.internal_static_Msg_descriptor;
            }

            public Msg getDefaultInstanceForType() {
                return Msg.getDefaultInstance();
            }

            public Msg build() {
                Msg buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public Msg buildPartial() {
                Msg msg = new Msg(this);
                msg.requestId_ = this.requestId_;
                msg.reqMsg_ = this.reqMsg_;
                msg.time_ = this.time_;
                msg.type_ = this.type_;
                msg.receiveId_ = this.receiveId_;
                msg.requestNo_ = this.requestNo_;
                msg.mesgType_ = this.mesgType_;
                msg.status_ = this.status_;
                onBuilt();
                return msg;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof Msg) {
                    return mergeFrom((Msg) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Msg msg) {
                if (msg == Msg.getDefaultInstance()) {
                    return this;
                }
                if (msg.getRequestId() != 0) {
                    setRequestId(msg.getRequestId());
                }
                if (!msg.getReqMsg().isEmpty()) {
                    this.reqMsg_ = msg.reqMsg_;
                    onChanged();
                }
                if (msg.getTime() != 0) {
                    setTime(msg.getTime());
                }
                if (msg.getType() != 0) {
                    setType(msg.getType());
                }
                if (msg.getReceiveId() != 0) {
                    setReceiveId(msg.getReceiveId());
                }
                if (!msg.getRequestNo().isEmpty()) {
                    this.requestNo_ = msg.requestNo_;
                    onChanged();
                }
                if (msg.getMesgType() != 0) {
                    setMesgType(msg.getMesgType());
                }
                if (msg.getStatus() != 0) {
                    setStatus(msg.getStatus());
                }
                mergeUnknownFields(msg.unknownFields);
                onChanged();
                return this;
            }

            // Merges whatever was parsed, even when parsing fails part way.
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Msg parsedMessage = null;
                try {
                    parsedMessage = (Msg) Msg.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Msg) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public long getRequestId() {
                return this.requestId_;
            }

            public Builder setRequestId(long requestId) {
                this.requestId_ = requestId;
                onChanged();
                return this;
            }

            public Builder clearRequestId() {
                this.requestId_ = 0;
                onChanged();
                return this;
            }

            public String getReqMsg() {
                Object value = this.reqMsg_;
                if (value instanceof String) {
                    return (String) value;
                }
                ByteString byteString = (ByteString) value;
                String stringUtf8 = byteString.toStringUtf8();
                this.reqMsg_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getReqMsgBytes() {
                Object value = this.reqMsg_;
                if (!(value instanceof String)) {
                    return (ByteString) value;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) value);
                this.reqMsg_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setReqMsg(String reqMsg) {
                if (reqMsg == null) {
                    throw new NullPointerException();
                }
                this.reqMsg_ = reqMsg;
                onChanged();
                return this;
            }

            public Builder clearReqMsg() {
                this.reqMsg_ = Msg.getDefaultInstance().getReqMsg();
                onChanged();
                return this;
            }

            public Builder setReqMsgBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                Msg.checkByteStringIsUtf8(byteString);
                this.reqMsg_ = byteString;
                onChanged();
                return this;
            }

            public long getTime() {
                return this.time_;
            }

            public Builder setTime(long time) {
                this.time_ = time;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                this.time_ = 0;
                onChanged();
                return this;
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int type) {
                this.type_ = type;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            public long getReceiveId() {
                return this.receiveId_;
            }

            public Builder setReceiveId(long receiveId) {
                this.receiveId_ = receiveId;
                onChanged();
                return this;
            }

            public Builder clearReceiveId() {
                this.receiveId_ = 0;
                onChanged();
                return this;
            }

            public String getRequestNo() {
                Object value = this.requestNo_;
                if (value instanceof String) {
                    return (String) value;
                }
                ByteString byteString = (ByteString) value;
                String stringUtf8 = byteString.toStringUtf8();
                this.requestNo_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getRequestNoBytes() {
                Object value = this.requestNo_;
                if (!(value instanceof String)) {
                    return (ByteString) value;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) value);
                this.requestNo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRequestNo(String requestNo) {
                if (requestNo == null) {
                    throw new NullPointerException();
                }
                this.requestNo_ = requestNo;
                onChanged();
                return this;
            }

            public Builder clearRequestNo() {
                this.requestNo_ = Msg.getDefaultInstance().getRequestNo();
                onChanged();
                return this;
            }

            public Builder setRequestNoBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                Msg.checkByteStringIsUtf8(byteString);
                this.requestNo_ = byteString;
                onChanged();
                return this;
            }

            public int getMesgType() {
                return this.mesgType_;
            }

            public Builder setMesgType(int mesgType) {
                this.mesgType_ = mesgType;
                onChanged();
                return this;
            }

            public Builder clearMesgType() {
                this.mesgType_ = 0;
                onChanged();
                return this;
            }

            public int getStatus() {
                return this.status_;
            }

            public Builder setStatus(int status) {
                this.status_ = status;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                this.status_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface MsgOrBuilder extends MessageOrBuilder {
        int getMesgType();

        long getReceiveId();

        String getReqMsg();

        ByteString getReqMsgBytes();

        long getRequestId();

        String getRequestNo();

        ByteString getRequestNoBytes();

        int getStatus();

        long getTime();

        int getType();
    }

    private MessageProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
