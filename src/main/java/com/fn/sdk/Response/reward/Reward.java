package com.fn.sdk.Response.reward;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Reward {
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_fn_sdk_Response_reward_Data_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_fn_sdk_Response_reward_Data_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_fieldAccessorTable;

    private Reward() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        String[] descriptorData = new String[]{"\n\freward.proto\u0012\u001acom.fn.sdk.Response.reward\u001a\u0019google/protobuf/any.proto\"\u008d\u0002\n\u0004Data\u0012\u0012\n\nDynamicKey\u0018\u0001 \u0001(\t\u0012\u001a\n\u0012StrategyIdentifier\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000bStrategyStr\u0018\u0003 \u0001(\t\u0012\u0016\n\u000eParallelNumber\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007OrderId\u0018\u0005 \u0001(\t\u0012B\n\u000eStrategyArrDTO\u0018\u0006 \u0003(\u000b2*.com.fn.sdk.Response.reward.StrategyArrDTO\u0012\u0011\n\tIsPreload\u0018\u0007 \u0001(\u0005\u0012\u000e\n\u0006IsExt1\u0018\b \u0001(\u0005\u0012\u000e\n\u0006IsExt2\u0018\t \u0001(\u0005\u0012\u000e\n\u0006IsExt3\u0018\n \u0001(\t\u0012\u0010\n\bDataJson\u0018\u000b \u0001(\t\"\u00b9\u0001\n\u000eStrategyArrDTO\u0012\r\n\u0005AppId\u0018\u0001 \u0001(\t\u0012\u0019\n\u0011ChannelIdentifier\u0018\u0002 \u0001(\t\u0012\r\n\u0005AdsId\u0018\u0003 \u0001(\t\u0012\u0012\n\nThirdAdsId\u0018\u0004 \u0001(\t\u0012\u0012\n\nThirdAppId\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006IsTest\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tSecretKey\u0018\u0007 \u0001(\t\u0012\u000e\n\u0006IsLogo\u0018\b \u0001(\u0005\u0012\u0013\n\u000bThirdUnitId\u0018\t \u0001(\tb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                Reward.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{AnyProto.getDescriptor()}, assigner);
        internal_static_com_fn_sdk_Response_reward_Data_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_fn_sdk_Response_reward_Data_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_fn_sdk_Response_reward_Data_descriptor, new String[]{"DynamicKey", "StrategyIdentifier", "StrategyStr", "ParallelNumber", "OrderId", "StrategyArrDTO", "IsPreload", "IsExt1", "IsExt2", "IsExt3", "DataJson"});
        internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_descriptor, new String[]{"AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "IsTest", "SecretKey", "IsLogo", "ThirdUnitId"});
        AnyProto.getDescriptor();
    }

    public static final class StrategyArrDTO extends GeneratedMessageV3 implements StrategyArrDTOOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int APPID_FIELD_NUMBER = 1;
        private volatile Object appId_;
        public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
        private volatile Object channelIdentifier_;
        public static final int ADSID_FIELD_NUMBER = 3;
        private volatile Object adsId_;
        public static final int THIRDADSID_FIELD_NUMBER = 4;
        private volatile Object thirdAdsId_;
        public static final int THIRDAPPID_FIELD_NUMBER = 5;
        private volatile Object thirdAppId_;
        public static final int ISTEST_FIELD_NUMBER = 6;
        private int isTest_;
        public static final int SECRETKEY_FIELD_NUMBER = 7;
        private volatile Object secretKey_;
        public static final int ISLOGO_FIELD_NUMBER = 8;
        private int isLogo_;
        public static final int THIRDUNITID_FIELD_NUMBER = 9;
        private volatile Object thirdUnitId_;
        private byte memoizedIsInitialized;
        private static final StrategyArrDTO DEFAULT_INSTANCE = new StrategyArrDTO();
        private static final Parser<StrategyArrDTO> PARSER = new AbstractParser<StrategyArrDTO>() {
            public StrategyArrDTO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StrategyArrDTO(input, extensionRegistry);
            }
        };

        private StrategyArrDTO(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private StrategyArrDTO() {
            this.memoizedIsInitialized = -1;
            this.appId_ = "";
            this.channelIdentifier_ = "";
            this.adsId_ = "";
            this.thirdAdsId_ = "";
            this.thirdAppId_ = "";
            this.isTest_ = 0;
            this.secretKey_ = "";
            this.isLogo_ = 0;
            this.thirdUnitId_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private StrategyArrDTO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.appId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.channelIdentifier_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.adsId_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.thirdAdsId_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.thirdAppId_ = input.readStringRequireUtf8();
                            break;
                        case 48:
                            this.isTest_ = input.readInt32();
                            break;
                        case 58:
                            this.secretKey_ = input.readStringRequireUtf8();
                            break;
                        case 64:
                            this.isLogo_ = input.readInt32();
                            break;
                        case 74:
                            this.thirdUnitId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Reward.internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Reward.internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_fieldAccessorTable.ensureFieldAccessorsInitialized(StrategyArrDTO.class, StrategyArrDTO.Builder.class);
        }

        public String getAppId() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.appId_ = str;
                return str;
            }
        }

        public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.appId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getChannelIdentifier() {
            Object ref = this.channelIdentifier_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.channelIdentifier_ = str;
                return str;
            }
        }

        public ByteString getChannelIdentifierBytes() {
            Object ref = this.channelIdentifier_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.channelIdentifier_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getAdsId() {
            Object ref = this.adsId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.adsId_ = str;
                return str;
            }
        }

        public ByteString getAdsIdBytes() {
            Object ref = this.adsId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.adsId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getThirdAdsId() {
            Object ref = this.thirdAdsId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.thirdAdsId_ = str;
                return str;
            }
        }

        public ByteString getThirdAdsIdBytes() {
            Object ref = this.thirdAdsId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.thirdAdsId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getThirdAppId() {
            Object ref = this.thirdAppId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.thirdAppId_ = str;
                return str;
            }
        }

        public ByteString getThirdAppIdBytes() {
            Object ref = this.thirdAppId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.thirdAppId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public int getIsTest() {
            return this.isTest_;
        }

        public String getSecretKey() {
            Object ref = this.secretKey_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.secretKey_ = str;
                return str;
            }
        }

        public ByteString getSecretKeyBytes() {
            Object ref = this.secretKey_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.secretKey_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public int getIsLogo() {
            return this.isLogo_;
        }

        public String getThirdUnitId() {
            Object ref = this.thirdUnitId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.thirdUnitId_ = str;
                return str;
            }
        }

        public ByteString getThirdUnitIdBytes() {
            Object ref = this.thirdUnitId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.thirdUnitId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.appId_);
            }

            if (!this.getChannelIdentifierBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.channelIdentifier_);
            }

            if (!this.getAdsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.adsId_);
            }

            if (!this.getThirdAdsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.thirdAdsId_);
            }

            if (!this.getThirdAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.thirdAppId_);
            }

            if (this.isTest_ != 0) {
                output.writeInt32(6, this.isTest_);
            }

            if (!this.getSecretKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.secretKey_);
            }

            if (this.isLogo_ != 0) {
                output.writeInt32(8, this.isLogo_);
            }

            if (!this.getThirdUnitIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, this.thirdUnitId_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getAppIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.appId_);
                }

                if (!this.getChannelIdentifierBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(2, this.channelIdentifier_);
                }

                if (!this.getAdsIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.adsId_);
                }

                if (!this.getThirdAdsIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(4, this.thirdAdsId_);
                }

                if (!this.getThirdAppIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.thirdAppId_);
                }

                if (this.isTest_ != 0) {
                    size += CodedOutputStream.computeInt32Size(6, this.isTest_);
                }

                if (!this.getSecretKeyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(7, this.secretKey_);
                }

                if (this.isLogo_ != 0) {
                    size += CodedOutputStream.computeInt32Size(8, this.isLogo_);
                }

                if (!this.getThirdUnitIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(9, this.thirdUnitId_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof StrategyArrDTO)) {
                return super.equals(obj);
            } else {
                StrategyArrDTO other = (StrategyArrDTO)obj;
                return this.getAppId().equals(other.getAppId()) && this.getChannelIdentifier().equals(other.getChannelIdentifier()) && this.getAdsId().equals(other.getAdsId()) && this.getThirdAdsId().equals(other.getThirdAdsId()) && this.getThirdAppId().equals(other.getThirdAppId()) && this.getIsTest() == other.getIsTest() && this.getSecretKey().equals(other.getSecretKey()) && this.getIsLogo() == other.getIsLogo() && this.getThirdUnitId().equals(other.getThirdUnitId());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + this.getDescriptorForType().hashCode();
                hash = 53 * (37 * hash + 1) + this.getAppId().hashCode();
                hash = 53 * (37 * hash + 2) + this.getChannelIdentifier().hashCode();
                hash = 53 * (37 * hash + 3) + this.getAdsId().hashCode();
                hash = 53 * (37 * hash + 4) + this.getThirdAdsId().hashCode();
                hash = 53 * (37 * hash + 5) + this.getThirdAppId().hashCode();
                hash = 53 * (37 * hash + 6) + this.getIsTest();
                hash = 53 * (37 * hash + 7) + this.getSecretKey().hashCode();
                hash = 53 * (37 * hash + 8) + this.getIsLogo();
                hash = 53 * (37 * hash + 9) + this.getThirdUnitId().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static StrategyArrDTO parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrategyArrDTO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrategyArrDTO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrategyArrDTO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrategyArrDTO parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StrategyArrDTO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StrategyArrDTO parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StrategyArrDTO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StrategyArrDTO parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StrategyArrDTO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StrategyArrDTO prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static StrategyArrDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StrategyArrDTO> parser() {
            return PARSER;
        }

        public Parser<StrategyArrDTO> getParserForType() {
            return PARSER;
        }

        public StrategyArrDTO getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StrategyArrDTOOrBuilder {
            private Object appId_;
            private Object channelIdentifier_;
            private Object adsId_;
            private Object thirdAdsId_;
            private Object thirdAppId_;
            private int isTest_;
            private Object secretKey_;
            private int isLogo_;
            private Object thirdUnitId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Reward.internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Reward.internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_fieldAccessorTable.ensureFieldAccessorsInitialized(StrategyArrDTO.class, Builder.class);
            }

            private Builder() {
                this.appId_ = "";
                this.channelIdentifier_ = "";
                this.adsId_ = "";
                this.thirdAdsId_ = "";
                this.thirdAppId_ = "";
                this.isTest_ = 0;
                this.secretKey_ = "";
                this.isLogo_ = 0;
                this.thirdUnitId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.appId_ = "";
                this.channelIdentifier_ = "";
                this.adsId_ = "";
                this.thirdAdsId_ = "";
                this.thirdAppId_ = "";
                this.isTest_ = 0;
                this.secretKey_ = "";
                this.isLogo_ = 0;
                this.thirdUnitId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.appId_ = "";
                this.channelIdentifier_ = "";
                this.adsId_ = "";
                this.thirdAdsId_ = "";
                this.thirdAppId_ = "";
                this.isTest_ = 0;
                this.secretKey_ = "";
                this.isLogo_ = 0;
                this.thirdUnitId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Reward.internal_static_com_fn_sdk_Response_reward_StrategyArrDTO_descriptor;
            }

            public StrategyArrDTO getDefaultInstanceForType() {
                return StrategyArrDTO.getDefaultInstance();
            }

            public StrategyArrDTO build() {
                StrategyArrDTO result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public StrategyArrDTO buildPartial() {
                StrategyArrDTO result = new StrategyArrDTO(this);
                result.appId_ = this.appId_;
                result.channelIdentifier_ = this.channelIdentifier_;
                result.adsId_ = this.adsId_;
                result.thirdAdsId_ = this.thirdAdsId_;
                result.thirdAppId_ = this.thirdAppId_;
                result.isTest_ = this.isTest_;
                result.secretKey_ = this.secretKey_;
                result.isLogo_ = this.isLogo_;
                result.thirdUnitId_ = this.thirdUnitId_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof StrategyArrDTO) {
                    return this.mergeFrom((StrategyArrDTO)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StrategyArrDTO other) {
                if (other == StrategyArrDTO.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getAppId().isEmpty()) {
                        this.appId_ = other.appId_;
                        this.onChanged();
                    }

                    if (!other.getChannelIdentifier().isEmpty()) {
                        this.channelIdentifier_ = other.channelIdentifier_;
                        this.onChanged();
                    }

                    if (!other.getAdsId().isEmpty()) {
                        this.adsId_ = other.adsId_;
                        this.onChanged();
                    }

                    if (!other.getThirdAdsId().isEmpty()) {
                        this.thirdAdsId_ = other.thirdAdsId_;
                        this.onChanged();
                    }

                    if (!other.getThirdAppId().isEmpty()) {
                        this.thirdAppId_ = other.thirdAppId_;
                        this.onChanged();
                    }

                    if (other.getIsTest() != 0) {
                        this.setIsTest(other.getIsTest());
                    }

                    if (!other.getSecretKey().isEmpty()) {
                        this.secretKey_ = other.secretKey_;
                        this.onChanged();
                    }

                    if (other.getIsLogo() != 0) {
                        this.setIsLogo(other.getIsLogo());
                    }

                    if (!other.getThirdUnitId().isEmpty()) {
                        this.thirdUnitId_ = other.thirdUnitId_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StrategyArrDTO parsedMessage = null;

                try {
                    parsedMessage = StrategyArrDTO.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StrategyArrDTO)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getAppId() {
                Object ref = this.appId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.appId_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAppIdBytes() {
                Object ref = this.appId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.appId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.appId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAppId() {
                this.appId_ = StrategyArrDTO.getDefaultInstance().getAppId();
                this.onChanged();
                return this;
            }

            public Builder setAppIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.appId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getChannelIdentifier() {
                Object ref = this.channelIdentifier_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.channelIdentifier_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getChannelIdentifierBytes() {
                Object ref = this.channelIdentifier_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.channelIdentifier_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setChannelIdentifier(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.channelIdentifier_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearChannelIdentifier() {
                this.channelIdentifier_ = StrategyArrDTO.getDefaultInstance().getChannelIdentifier();
                this.onChanged();
                return this;
            }

            public Builder setChannelIdentifierBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.channelIdentifier_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getAdsId() {
                Object ref = this.adsId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.adsId_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getAdsIdBytes() {
                Object ref = this.adsId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.adsId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setAdsId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.adsId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearAdsId() {
                this.adsId_ = StrategyArrDTO.getDefaultInstance().getAdsId();
                this.onChanged();
                return this;
            }

            public Builder setAdsIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.adsId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getThirdAdsId() {
                Object ref = this.thirdAdsId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.thirdAdsId_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getThirdAdsIdBytes() {
                Object ref = this.thirdAdsId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.thirdAdsId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setThirdAdsId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.thirdAdsId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearThirdAdsId() {
                this.thirdAdsId_ = StrategyArrDTO.getDefaultInstance().getThirdAdsId();
                this.onChanged();
                return this;
            }

            public Builder setThirdAdsIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.thirdAdsId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getThirdAppId() {
                Object ref = this.thirdAppId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.thirdAppId_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getThirdAppIdBytes() {
                Object ref = this.thirdAppId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.thirdAppId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setThirdAppId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.thirdAppId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearThirdAppId() {
                this.thirdAppId_ = StrategyArrDTO.getDefaultInstance().getThirdAppId();
                this.onChanged();
                return this;
            }

            public Builder setThirdAppIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.thirdAppId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getIsTest() {
                return this.isTest_;
            }

            public Builder setIsTest(int value) {
                this.isTest_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsTest() {
                this.isTest_ = 0;
                this.onChanged();
                return this;
            }

            public String getSecretKey() {
                Object ref = this.secretKey_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.secretKey_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSecretKeyBytes() {
                Object ref = this.secretKey_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.secretKey_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSecretKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.secretKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSecretKey() {
                this.secretKey_ = StrategyArrDTO.getDefaultInstance().getSecretKey();
                this.onChanged();
                return this;
            }

            public Builder setSecretKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.secretKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getIsLogo() {
                return this.isLogo_;
            }

            public Builder setIsLogo(int value) {
                this.isLogo_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsLogo() {
                this.isLogo_ = 0;
                this.onChanged();
                return this;
            }

            public String getThirdUnitId() {
                Object ref = this.thirdUnitId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.thirdUnitId_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getThirdUnitIdBytes() {
                Object ref = this.thirdUnitId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.thirdUnitId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setThirdUnitId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.thirdUnitId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearThirdUnitId() {
                this.thirdUnitId_ = StrategyArrDTO.getDefaultInstance().getThirdUnitId();
                this.onChanged();
                return this;
            }

            public Builder setThirdUnitIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.thirdUnitId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface StrategyArrDTOOrBuilder extends MessageOrBuilder {
        String getAppId();

        ByteString getAppIdBytes();

        String getChannelIdentifier();

        ByteString getChannelIdentifierBytes();

        String getAdsId();

        ByteString getAdsIdBytes();

        String getThirdAdsId();

        ByteString getThirdAdsIdBytes();

        String getThirdAppId();

        ByteString getThirdAppIdBytes();

        int getIsTest();

        String getSecretKey();

        ByteString getSecretKeyBytes();

        int getIsLogo();

        String getThirdUnitId();

        ByteString getThirdUnitIdBytes();
    }

    public static final class Data extends GeneratedMessageV3 implements DataOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int DYNAMICKEY_FIELD_NUMBER = 1;
        private volatile Object dynamicKey_;
        public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
        private int strategyIdentifier_;
        public static final int STRATEGYSTR_FIELD_NUMBER = 3;
        private volatile Object strategyStr_;
        public static final int PARALLELNUMBER_FIELD_NUMBER = 4;
        private int parallelNumber_;
        public static final int ORDERID_FIELD_NUMBER = 5;
        private volatile Object orderId_;
        public static final int STRATEGYARRDTO_FIELD_NUMBER = 6;
        private List<StrategyArrDTO> strategyArrDTO_;
        public static final int ISPRELOAD_FIELD_NUMBER = 7;
        private int isPreload_;
        public static final int ISEXT1_FIELD_NUMBER = 8;
        private int isExt1_;
        public static final int ISEXT2_FIELD_NUMBER = 9;
        private int isExt2_;
        public static final int ISEXT3_FIELD_NUMBER = 10;
        private volatile Object isExt3_;
        public static final int DATAJSON_FIELD_NUMBER = 11;
        private volatile Object dataJson_;
        private byte memoizedIsInitialized;
        private static final Data DEFAULT_INSTANCE = new Data();
        private static final Parser<Data> PARSER = new AbstractParser<Data>() {
            public Data parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Data(input, extensionRegistry);
            }
        };

        private Data(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Data() {
            this.memoizedIsInitialized = -1;
            this.dynamicKey_ = "";
            this.strategyIdentifier_ = 0;
            this.strategyStr_ = "";
            this.parallelNumber_ = 0;
            this.orderId_ = "";
            this.strategyArrDTO_ = Collections.emptyList();
            this.isPreload_ = 0;
            this.isExt1_ = 0;
            this.isExt2_ = 0;
            this.isExt3_ = "";
            this.dataJson_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private Data(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutableBitField0 = 0;
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.dynamicKey_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            this.strategyIdentifier_ = input.readInt32();
                            break;
                        case 26:
                            this.strategyStr_ = input.readStringRequireUtf8();
                            break;
                        case 32:
                            this.parallelNumber_ = input.readInt32();
                            break;
                        case 42:
                            this.orderId_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            if ((mutableBitField0 & 32) != 32) {
                                this.strategyArrDTO_ = new ArrayList<>();
                                mutableBitField0 |= 32;
                            }

                            this.strategyArrDTO_.add(input.readMessage(StrategyArrDTO.parser(), extensionRegistry));
                            break;
                        case 56:
                            this.isPreload_ = input.readInt32();
                            break;
                        case 64:
                            this.isExt1_ = input.readInt32();
                            break;
                        case 72:
                            this.isExt2_ = input.readInt32();
                            break;
                        case 82:
                            this.isExt3_ = input.readStringRequireUtf8();
                            break;
                        case 90:
                            this.dataJson_ = input.readStringRequireUtf8();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0 & 32) == 32) {
                    this.strategyArrDTO_ = Collections.unmodifiableList(this.strategyArrDTO_);
                }

                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Reward.internal_static_com_fn_sdk_Response_reward_Data_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Reward.internal_static_com_fn_sdk_Response_reward_Data_fieldAccessorTable.ensureFieldAccessorsInitialized(Data.class, Data.Builder.class);
        }

        public String getDynamicKey() {
            Object ref = this.dynamicKey_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.dynamicKey_ = str;
                return str;
            }
        }

        public ByteString getDynamicKeyBytes() {
            Object ref = this.dynamicKey_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.dynamicKey_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public int getStrategyIdentifier() {
            return this.strategyIdentifier_;
        }

        public String getStrategyStr() {
            Object ref = this.strategyStr_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.strategyStr_ = str;
                return str;
            }
        }

        public ByteString getStrategyStrBytes() {
            Object ref = this.strategyStr_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.strategyStr_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public int getParallelNumber() {
            return this.parallelNumber_;
        }

        public String getOrderId() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.orderId_ = str;
                return str;
            }
        }

        public ByteString getOrderIdBytes() {
            Object ref = this.orderId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.orderId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public List<StrategyArrDTO> getStrategyArrDTOList() {
            return this.strategyArrDTO_;
        }

        public List<? extends StrategyArrDTOOrBuilder> getStrategyArrDTOOrBuilderList() {
            return this.strategyArrDTO_;
        }

        public int getStrategyArrDTOCount() {
            return this.strategyArrDTO_.size();
        }

        public StrategyArrDTO getStrategyArrDTO(int index) {
            return this.strategyArrDTO_.get(index);
        }

        public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(int index) {
            return this.strategyArrDTO_.get(index);
        }

        public int getIsPreload() {
            return this.isPreload_;
        }

        public int getIsExt1() {
            return this.isExt1_;
        }

        public int getIsExt2() {
            return this.isExt2_;
        }

        public String getIsExt3() {
            Object ref = this.isExt3_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.isExt3_ = str;
                return str;
            }
        }

        public ByteString getIsExt3Bytes() {
            Object ref = this.isExt3_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.isExt3_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getDataJson() {
            Object ref = this.dataJson_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.dataJson_ = str;
                return str;
            }
        }

        public ByteString getDataJsonBytes() {
            Object ref = this.dataJson_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.dataJson_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getDynamicKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.dynamicKey_);
            }

            if (this.strategyIdentifier_ != 0) {
                output.writeInt32(2, this.strategyIdentifier_);
            }

            if (!this.getStrategyStrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.strategyStr_);
            }

            if (this.parallelNumber_ != 0) {
                output.writeInt32(4, this.parallelNumber_);
            }

            if (!this.getOrderIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.orderId_);
            }

            for(int i = 0; i < this.strategyArrDTO_.size(); ++i) {
                output.writeMessage(6, this.strategyArrDTO_.get(i));
            }

            if (this.isPreload_ != 0) {
                output.writeInt32(7, this.isPreload_);
            }

            if (this.isExt1_ != 0) {
                output.writeInt32(8, this.isExt1_);
            }

            if (this.isExt2_ != 0) {
                output.writeInt32(9, this.isExt2_);
            }

            if (!this.getIsExt3Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, this.isExt3_);
            }

            if (!this.getDataJsonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, this.dataJson_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getDynamicKeyBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(1, this.dynamicKey_);
                }

                if (this.strategyIdentifier_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.strategyIdentifier_);
                }

                if (!this.getStrategyStrBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(3, this.strategyStr_);
                }

                if (this.parallelNumber_ != 0) {
                    size += CodedOutputStream.computeInt32Size(4, this.parallelNumber_);
                }

                if (!this.getOrderIdBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(5, this.orderId_);
                }

                for(int i = 0; i < this.strategyArrDTO_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(6, this.strategyArrDTO_.get(i));
                }

                if (this.isPreload_ != 0) {
                    size += CodedOutputStream.computeInt32Size(7, this.isPreload_);
                }

                if (this.isExt1_ != 0) {
                    size += CodedOutputStream.computeInt32Size(8, this.isExt1_);
                }

                if (this.isExt2_ != 0) {
                    size += CodedOutputStream.computeInt32Size(9, this.isExt2_);
                }

                if (!this.getIsExt3Bytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(10, this.isExt3_);
                }

                if (!this.getDataJsonBytes().isEmpty()) {
                    size += GeneratedMessageV3.computeStringSize(11, this.dataJson_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Data)) {
                return super.equals(obj);
            } else {
                Data other = (Data)obj;
                return this.getDynamicKey().equals(other.getDynamicKey()) && this.getStrategyIdentifier() == other.getStrategyIdentifier() && this.getStrategyStr().equals(other.getStrategyStr()) && this.getParallelNumber() == other.getParallelNumber() && this.getOrderId().equals(other.getOrderId()) && this.getStrategyArrDTOList().equals(other.getStrategyArrDTOList()) && this.getIsPreload() == other.getIsPreload() && this.getIsExt1() == other.getIsExt1() && this.getIsExt2() == other.getIsExt2() && this.getIsExt3().equals(other.getIsExt3()) && this.getDataJson().equals(other.getDataJson());
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + this.getDescriptorForType().hashCode();
                hash = 53 * (37 * hash + 1) + this.getDynamicKey().hashCode();
                hash = 53 * (37 * hash + 2) + this.getStrategyIdentifier();
                hash = 53 * (37 * hash + 3) + this.getStrategyStr().hashCode();
                hash = 53 * (37 * hash + 4) + this.getParallelNumber();
                hash = 53 * (37 * hash + 5) + this.getOrderId().hashCode();
                if (this.getStrategyArrDTOCount() > 0) {
                    hash = 53 * (37 * hash + 6) + this.getStrategyArrDTOList().hashCode();
                }

                hash = 53 * (37 * hash + 7) + this.getIsPreload();
                hash = 53 * (37 * hash + 8) + this.getIsExt1();
                hash = 53 * (37 * hash + 9) + this.getIsExt2();
                hash = 53 * (37 * hash + 10) + this.getIsExt3().hashCode();
                hash = 53 * (37 * hash + 11) + this.getDataJson().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static Data parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Data parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Data parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Data parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Data prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Data> parser() {
            return PARSER;
        }

        public Parser<Data> getParserForType() {
            return PARSER;
        }

        public Data getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DataOrBuilder {
            private int bitField0_;
            private Object dynamicKey_;
            private int strategyIdentifier_;
            private Object strategyStr_;
            private int parallelNumber_;
            private Object orderId_;
            private List<StrategyArrDTO> strategyArrDTO_;
            private RepeatedFieldBuilderV3<StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder> strategyArrDTOBuilder_;
            private int isPreload_;
            private int isExt1_;
            private int isExt2_;
            private Object isExt3_;
            private Object dataJson_;

            public static final Descriptors.Descriptor getDescriptor() {
                return Reward.internal_static_com_fn_sdk_Response_reward_Data_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Reward.internal_static_com_fn_sdk_Response_reward_Data_fieldAccessorTable.ensureFieldAccessorsInitialized(Data.class, Builder.class);
            }

            private Builder() {
                this.dynamicKey_ = "";
                this.strategyStr_ = "";
                this.orderId_ = "";
                this.strategyArrDTO_ = Collections.emptyList();
                this.isExt3_ = "";
                this.dataJson_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.dynamicKey_ = "";
                this.strategyStr_ = "";
                this.orderId_ = "";
                this.strategyArrDTO_ = Collections.emptyList();
                this.isExt3_ = "";
                this.dataJson_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getStrategyArrDTOFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.dynamicKey_ = "";
                this.strategyIdentifier_ = 0;
                this.strategyStr_ = "";
                this.parallelNumber_ = 0;
                this.orderId_ = "";
                if (this.strategyArrDTOBuilder_ == null) {
                    this.strategyArrDTO_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                } else {
                    this.strategyArrDTOBuilder_.clear();
                }

                this.isPreload_ = 0;
                this.isExt1_ = 0;
                this.isExt2_ = 0;
                this.isExt3_ = "";
                this.dataJson_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Reward.internal_static_com_fn_sdk_Response_reward_Data_descriptor;
            }

            public Data getDefaultInstanceForType() {
                return Data.getDefaultInstance();
            }

            public Data build() {
                Data result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public Data buildPartial() {
                Data result = new Data(this);
                result.dynamicKey_ = this.dynamicKey_;
                result.strategyIdentifier_ = this.strategyIdentifier_;
                result.strategyStr_ = this.strategyStr_;
                result.parallelNumber_ = this.parallelNumber_;
                result.orderId_ = this.orderId_;
                if (this.strategyArrDTOBuilder_ == null) {
                    if ((this.bitField0_ & 32) == 32) {
                        this.strategyArrDTO_ = Collections.unmodifiableList(this.strategyArrDTO_);
                        this.bitField0_ &= -33;
                    }

                    result.strategyArrDTO_ = this.strategyArrDTO_;
                } else {
                    result.strategyArrDTO_ = this.strategyArrDTOBuilder_.build();
                }

                result.isPreload_ = this.isPreload_;
                result.isExt1_ = this.isExt1_;
                result.isExt2_ = this.isExt2_;
                result.isExt3_ = this.isExt3_;
                result.dataJson_ = this.dataJson_;
                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Data) {
                    return this.mergeFrom((Data)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Data other) {
                if (other == Data.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getDynamicKey().isEmpty()) {
                        this.dynamicKey_ = other.dynamicKey_;
                        this.onChanged();
                    }

                    if (other.getStrategyIdentifier() != 0) {
                        this.setStrategyIdentifier(other.getStrategyIdentifier());
                    }

                    if (!other.getStrategyStr().isEmpty()) {
                        this.strategyStr_ = other.strategyStr_;
                        this.onChanged();
                    }

                    if (other.getParallelNumber() != 0) {
                        this.setParallelNumber(other.getParallelNumber());
                    }

                    if (!other.getOrderId().isEmpty()) {
                        this.orderId_ = other.orderId_;
                        this.onChanged();
                    }

                    if (this.strategyArrDTOBuilder_ == null) {
                        if (!other.strategyArrDTO_.isEmpty()) {
                            if (this.strategyArrDTO_.isEmpty()) {
                                this.strategyArrDTO_ = other.strategyArrDTO_;
                                this.bitField0_ &= -33;
                            } else {
                                this.ensureStrategyArrDTOIsMutable();
                                this.strategyArrDTO_.addAll(other.strategyArrDTO_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.strategyArrDTO_.isEmpty()) {
                        if (this.strategyArrDTOBuilder_.isEmpty()) {
                            this.strategyArrDTOBuilder_.dispose();
                            this.strategyArrDTOBuilder_ = null;
                            this.strategyArrDTO_ = other.strategyArrDTO_;
                            this.bitField0_ &= -33;
                            this.strategyArrDTOBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getStrategyArrDTOFieldBuilder() : null;
                        } else {
                            this.strategyArrDTOBuilder_.addAllMessages(other.strategyArrDTO_);
                        }
                    }

                    if (other.getIsPreload() != 0) {
                        this.setIsPreload(other.getIsPreload());
                    }

                    if (other.getIsExt1() != 0) {
                        this.setIsExt1(other.getIsExt1());
                    }

                    if (other.getIsExt2() != 0) {
                        this.setIsExt2(other.getIsExt2());
                    }

                    if (!other.getIsExt3().isEmpty()) {
                        this.isExt3_ = other.isExt3_;
                        this.onChanged();
                    }

                    if (!other.getDataJson().isEmpty()) {
                        this.dataJson_ = other.dataJson_;
                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Data parsedMessage = null;

                try {
                    parsedMessage = Data.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Data)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getDynamicKey() {
                Object ref = this.dynamicKey_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.dynamicKey_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getDynamicKeyBytes() {
                Object ref = this.dynamicKey_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.dynamicKey_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setDynamicKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.dynamicKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDynamicKey() {
                this.dynamicKey_ = Data.getDefaultInstance().getDynamicKey();
                this.onChanged();
                return this;
            }

            public Builder setDynamicKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.dynamicKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getStrategyIdentifier() {
                return this.strategyIdentifier_;
            }

            public Builder setStrategyIdentifier(int value) {
                this.strategyIdentifier_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearStrategyIdentifier() {
                this.strategyIdentifier_ = 0;
                this.onChanged();
                return this;
            }

            public String getStrategyStr() {
                Object ref = this.strategyStr_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.strategyStr_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getStrategyStrBytes() {
                Object ref = this.strategyStr_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.strategyStr_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setStrategyStr(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.strategyStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearStrategyStr() {
                this.strategyStr_ = Data.getDefaultInstance().getStrategyStr();
                this.onChanged();
                return this;
            }

            public Builder setStrategyStrBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.strategyStr_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public int getParallelNumber() {
                return this.parallelNumber_;
            }

            public Builder setParallelNumber(int value) {
                this.parallelNumber_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearParallelNumber() {
                this.parallelNumber_ = 0;
                this.onChanged();
                return this;
            }

            public String getOrderId() {
                Object ref = this.orderId_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.orderId_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getOrderIdBytes() {
                Object ref = this.orderId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.orderId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setOrderId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.orderId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOrderId() {
                this.orderId_ = Data.getDefaultInstance().getOrderId();
                this.onChanged();
                return this;
            }

            public Builder setOrderIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.orderId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private void ensureStrategyArrDTOIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.strategyArrDTO_ = new ArrayList<>(this.strategyArrDTO_);
                    this.bitField0_ |= 32;
                }

            }

            public List<StrategyArrDTO> getStrategyArrDTOList() {
                return this.strategyArrDTOBuilder_ == null ? Collections.unmodifiableList(this.strategyArrDTO_) : this.strategyArrDTOBuilder_.getMessageList();
            }

            public int getStrategyArrDTOCount() {
                return this.strategyArrDTOBuilder_ == null ? this.strategyArrDTO_.size() : this.strategyArrDTOBuilder_.getCount();
            }

            public StrategyArrDTO getStrategyArrDTO(int index) {
                return this.strategyArrDTOBuilder_ == null ? this.strategyArrDTO_.get(index) : this.strategyArrDTOBuilder_.getMessage(index);
            }

            public Builder setStrategyArrDTO(int index, StrategyArrDTO value) {
                if (this.strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.set(index, value);
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setStrategyArrDTO(int index, StrategyArrDTO.Builder builderForValue) {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addStrategyArrDTO(StrategyArrDTO value) {
                if (this.strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.add(value);
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addStrategyArrDTO(int index, StrategyArrDTO value) {
                if (this.strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.add(index, value);
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addStrategyArrDTO(StrategyArrDTO.Builder builderForValue) {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addStrategyArrDTO(int index, StrategyArrDTO.Builder builderForValue) {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllStrategyArrDTO(Iterable<? extends StrategyArrDTO> values) {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.ensureStrategyArrDTOIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.strategyArrDTO_);
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearStrategyArrDTO() {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.strategyArrDTO_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.clear();
                }

                return this;
            }

            public Builder removeStrategyArrDTO(int index) {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.ensureStrategyArrDTOIsMutable();
                    this.strategyArrDTO_.remove(index);
                    this.onChanged();
                } else {
                    this.strategyArrDTOBuilder_.remove(index);
                }

                return this;
            }

            public StrategyArrDTO.Builder getStrategyArrDTOBuilder(int index) {
                return this.getStrategyArrDTOFieldBuilder().getBuilder(index);
            }

            public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(int index) {
                return this.strategyArrDTOBuilder_ == null ? this.strategyArrDTO_.get(index) : this.strategyArrDTOBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends StrategyArrDTOOrBuilder> getStrategyArrDTOOrBuilderList() {
                return this.strategyArrDTOBuilder_ != null ? this.strategyArrDTOBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.strategyArrDTO_);
            }

            public StrategyArrDTO.Builder addStrategyArrDTOBuilder() {
                return this.getStrategyArrDTOFieldBuilder().addBuilder(StrategyArrDTO.getDefaultInstance());
            }

            public StrategyArrDTO.Builder addStrategyArrDTOBuilder(int index) {
                return this.getStrategyArrDTOFieldBuilder().addBuilder(index, StrategyArrDTO.getDefaultInstance());
            }

            public List<StrategyArrDTO.Builder> getStrategyArrDTOBuilderList() {
                return this.getStrategyArrDTOFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder> getStrategyArrDTOFieldBuilder() {
                if (this.strategyArrDTOBuilder_ == null) {
                    this.strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<>(this.strategyArrDTO_, (this.bitField0_ & 32) == 32, this.getParentForChildren(), this.isClean());
                    this.strategyArrDTO_ = null;
                }

                return this.strategyArrDTOBuilder_;
            }

            public int getIsPreload() {
                return this.isPreload_;
            }

            public Builder setIsPreload(int value) {
                this.isPreload_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsPreload() {
                this.isPreload_ = 0;
                this.onChanged();
                return this;
            }

            public int getIsExt1() {
                return this.isExt1_;
            }

            public Builder setIsExt1(int value) {
                this.isExt1_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsExt1() {
                this.isExt1_ = 0;
                this.onChanged();
                return this;
            }

            public int getIsExt2() {
                return this.isExt2_;
            }

            public Builder setIsExt2(int value) {
                this.isExt2_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsExt2() {
                this.isExt2_ = 0;
                this.onChanged();
                return this;
            }

            public String getIsExt3() {
                Object ref = this.isExt3_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.isExt3_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getIsExt3Bytes() {
                Object ref = this.isExt3_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.isExt3_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setIsExt3(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.isExt3_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearIsExt3() {
                this.isExt3_ = Data.getDefaultInstance().getIsExt3();
                this.onChanged();
                return this;
            }

            public Builder setIsExt3Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.isExt3_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getDataJson() {
                Object ref = this.dataJson_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.dataJson_ = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getDataJsonBytes() {
                Object ref = this.dataJson_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.dataJson_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setDataJson(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.dataJson_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDataJson() {
                this.dataJson_ = Data.getDefaultInstance().getDataJson();
                this.onChanged();
                return this;
            }

            public Builder setDataJsonBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GeneratedMessageV3.checkByteStringIsUtf8(value);
                    this.dataJson_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface DataOrBuilder extends MessageOrBuilder {
        String getDynamicKey();

        ByteString getDynamicKeyBytes();

        int getStrategyIdentifier();

        String getStrategyStr();

        ByteString getStrategyStrBytes();

        int getParallelNumber();

        String getOrderId();

        ByteString getOrderIdBytes();

        List<StrategyArrDTO> getStrategyArrDTOList();

        StrategyArrDTO getStrategyArrDTO(int index);

        int getStrategyArrDTOCount();

        List<? extends StrategyArrDTOOrBuilder> getStrategyArrDTOOrBuilderList();

        StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(int index);

        int getIsPreload();

        int getIsExt1();

        int getIsExt2();

        String getIsExt3();

        ByteString getIsExt3Bytes();

        String getDataJson();

        ByteString getDataJsonBytes();
    }
}
