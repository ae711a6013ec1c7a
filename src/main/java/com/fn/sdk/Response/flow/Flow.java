package com.fn.sdk.Response.flow;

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

public final class Flow {

  private static final Descriptors.Descriptor internal_static_com_fn_sdk_Response_flow_Data_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_fn_sdk_Response_flow_Data_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_fieldAccessorTable;
  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
      "\n\nflow.proto\u0012\u0018com.fn.sdk.Response.flow\u001a\u0019google/protobuf/any.proto\"\u008b\u0002\n\u0004Data\u0012\u0012\n\nDynamicKey\u0018\u0001 \u0001(\t\u0012\u001a\n\u0012StrategyIdentifier\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000bStrategyStr\u0018\u0003 \u0001(\t\u0012\u0016\n\u000eParallelNumber\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007OrderId\u0018\u0005 \u0001(\t\u0012@\n\u000eStrategyArrDTO\u0018\u0006 \u0003(\u000b2(.com.fn.sdk.Response.flow.StrategyArrDTO\u0012\u0011\n\tIsPreload\u0018\u0007 \u0001(\u0005\u0012\u000e\n\u0006IsExt1\u0018\b \u0001(\u0005\u0012\u000e\n\u0006IsExt2\u0018\t \u0001(\u0005\u0012\u000e\n\u0006IsExt3\u0018\n \u0001(\t\u0012\u0010\n\bDataJson\u0018\u000b \u0001(\t\"\u00b9\u0001\n\u000eStrategyArrDTO\u0012\r\n\u0005AppId\u0018\u0001 \u0001(\t\u0012\u0019\n\u0011ChannelIdentifier\u0018\u0002 \u0001(\t\u0012\r\n\u0005",
      "AdsId\u0018\u0003 \u0001(\t\u0012\u0012\n\nThirdAdsId\u0018\u0004 \u0001(\t\u0012\u0012\n\nThirdAppId\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006IsTest\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tSecretKey\u0018\u0007 \u0001(\t\u0012\u000e\n\u0006IsLogo\u0018\b \u0001(\u0005\u0012\u0013\n\u000bThirdUnitId\u0018\t \u0001(\tb\u0006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        AnyProto.getDescriptor()
      }, assigner);
    internal_static_com_fn_sdk_Response_flow_Data_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_fn_sdk_Response_flow_Data_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_fn_sdk_Response_flow_Data_descriptor,
        new String[] { "DynamicKey", "StrategyIdentifier", "StrategyStr", "ParallelNumber", "OrderId", "StrategyArrDTO", "IsPreload", "IsExt1", "IsExt2", "IsExt3", "DataJson", });
    internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_descriptor,
        new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "IsTest", "SecretKey", "IsLogo", "ThirdUnitId", });
    AnyProto.getDescriptor();
  }

  private Flow() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

    public interface StrategyArrDTOOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string AppId = 1;</code>
         */
        String getAppId();
        /**
         * <code>string AppId = 1;</code>
         */
        ByteString getAppIdBytes();

        /**
         * <code>string ChannelIdentifier = 2;</code>
         */
        String getChannelIdentifier();
        /**
         * <code>string ChannelIdentifier = 2;</code>
         */
        ByteString getChannelIdentifierBytes();

        /**
         * <code>string AdsId = 3;</code>
         */
        String getAdsId();
        /**
         * <code>string AdsId = 3;</code>
         */
        ByteString getAdsIdBytes();

        /**
         * <code>string ThirdAdsId = 4;</code>
         */
        String getThirdAdsId();
        /**
         * <code>string ThirdAdsId = 4;</code>
         */
        ByteString getThirdAdsIdBytes();

        /**
         * <code>string ThirdAppId = 5;</code>
         */
        String getThirdAppId();
        /**
         * <code>string ThirdAppId = 5;</code>
         */
        ByteString getThirdAppIdBytes();

        /**
         * <code>int32 IsTest = 6;</code>
         */
        int getIsTest();

        /**
         * <code>string SecretKey = 7;</code>
         */
        String getSecretKey();
        /**
         * <code>string SecretKey = 7;</code>
         */
        ByteString getSecretKeyBytes();

        /**
         * <code>int32 IsLogo = 8;</code>
         */
        int getIsLogo();

        /**
         * <code>string ThirdUnitId = 9;</code>
         */
        String getThirdUnitId();
        /**
         * <code>string ThirdUnitId = 9;</code>
         */
        ByteString getThirdUnitIdBytes();
    }
    /**
     * Protobuf type {@code com.fn.sdk.Response.flow.StrategyArrDTO}
     */
    public  static final class StrategyArrDTO extends GeneratedMessageV3 implements StrategyArrDTOOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use StrategyArrDTO.newBuilder() to construct.
        private StrategyArrDTO(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private StrategyArrDTO() {
            appId_ = "";
            channelIdentifier_ = "";
            adsId_ = "";
            thirdAdsId_ = "";
            thirdAppId_ = "";
            secretKey_ = "";
            thirdUnitId_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private StrategyArrDTO(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            appId_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            channelIdentifier_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            adsId_ = s;
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            thirdAdsId_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            thirdAppId_ = s;
                            break;
                        }
                        case 48: {

                            isTest_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            secretKey_ = s;
                            break;
                        }
                        case 64: {

                            isLogo_ = input.readInt32();
                            break;
                        }
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            thirdUnitId_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Flow.internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Flow.internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StrategyArrDTO.class, StrategyArrDTO.Builder.class);
        }

        public static final int APPID_FIELD_NUMBER = 1;
        private volatile Object appId_;
        /**
         * <code>string AppId = 1;</code>
         */
        public String getAppId() {
            Object ref = appId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                appId_ = s;
                return s;
            }
        }
        /**
         * <code>string AppId = 1;</code>
         */
        public ByteString
        getAppIdBytes() {
            Object ref = appId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CHANNELIDENTIFIER_FIELD_NUMBER = 2;
        private volatile Object channelIdentifier_;
        /**
         * <code>string ChannelIdentifier = 2;</code>
         */
        public String getChannelIdentifier() {
            Object ref = channelIdentifier_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                channelIdentifier_ = s;
                return s;
            }
        }
        /**
         * <code>string ChannelIdentifier = 2;</code>
         */
        public ByteString
        getChannelIdentifierBytes() {
            Object ref = channelIdentifier_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                channelIdentifier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ADSID_FIELD_NUMBER = 3;
        private volatile Object adsId_;
        /**
         * <code>string AdsId = 3;</code>
         */
        public String getAdsId() {
            Object ref = adsId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                adsId_ = s;
                return s;
            }
        }
        /**
         * <code>string AdsId = 3;</code>
         */
        public ByteString
        getAdsIdBytes() {
            Object ref = adsId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                adsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int THIRDADSID_FIELD_NUMBER = 4;
        private volatile Object thirdAdsId_;
        /**
         * <code>string ThirdAdsId = 4;</code>
         */
        public String getThirdAdsId() {
            Object ref = thirdAdsId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdAdsId_ = s;
                return s;
            }
        }
        /**
         * <code>string ThirdAdsId = 4;</code>
         */
        public ByteString
        getThirdAdsIdBytes() {
            Object ref = thirdAdsId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdAdsId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int THIRDAPPID_FIELD_NUMBER = 5;
        private volatile Object thirdAppId_;
        /**
         * <code>string ThirdAppId = 5;</code>
         */
        public String getThirdAppId() {
            Object ref = thirdAppId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdAppId_ = s;
                return s;
            }
        }
        /**
         * <code>string ThirdAppId = 5;</code>
         */
        public ByteString
        getThirdAppIdBytes() {
            Object ref = thirdAppId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdAppId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ISTEST_FIELD_NUMBER = 6;
        private int isTest_;
        /**
         * <code>int32 IsTest = 6;</code>
         */
        public int getIsTest() {
            return isTest_;
        }

        public static final int SECRETKEY_FIELD_NUMBER = 7;
        private volatile Object secretKey_;
        /**
         * <code>string SecretKey = 7;</code>
         */
        public String getSecretKey() {
            Object ref = secretKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                secretKey_ = s;
                return s;
            }
        }
        /**
         * <code>string SecretKey = 7;</code>
         */
        public ByteString
        getSecretKeyBytes() {
            Object ref = secretKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                secretKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ISLOGO_FIELD_NUMBER = 8;
        private int isLogo_;
        /**
         * <code>int32 IsLogo = 8;</code>
         */
        public int getIsLogo() {
            return isLogo_;
        }

        public static final int THIRDUNITID_FIELD_NUMBER = 9;
        private volatile Object thirdUnitId_;
        /**
         * <code>string ThirdUnitId = 9;</code>
         */
        public String getThirdUnitId() {
            Object ref = thirdUnitId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdUnitId_ = s;
                return s;
            }
        }
        /**
         * <code>string ThirdUnitId = 9;</code>
         */
        public ByteString
        getThirdUnitIdBytes() {
            Object ref = thirdUnitId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdUnitId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, appId_);
            }
            if (!getChannelIdentifierBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, channelIdentifier_);
            }
            if (!getAdsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, adsId_);
            }
            if (!getThirdAdsIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, thirdAdsId_);
            }
            if (!getThirdAppIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, thirdAppId_);
            }
            if (isTest_ != 0) {
                output.writeInt32(6, isTest_);
            }
            if (!getSecretKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, secretKey_);
            }
            if (isLogo_ != 0) {
                output.writeInt32(8, isLogo_);
            }
            if (!getThirdUnitIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 9, thirdUnitId_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, appId_);
            }
            if (!getChannelIdentifierBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, channelIdentifier_);
            }
            if (!getAdsIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, adsId_);
            }
            if (!getThirdAdsIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(4, thirdAdsId_);
            }
            if (!getThirdAppIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, thirdAppId_);
            }
            if (isTest_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, isTest_);
            }
            if (!getSecretKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, secretKey_);
            }
            if (isLogo_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, isLogo_);
            }
            if (!getThirdUnitIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(9, thirdUnitId_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StrategyArrDTO)) {
                return super.equals(obj);
            }
            StrategyArrDTO other = (StrategyArrDTO) obj;

            boolean result = true;
            result = result && getAppId()
                    .equals(other.getAppId());
            result = result && getChannelIdentifier()
                    .equals(other.getChannelIdentifier());
            result = result && getAdsId()
                    .equals(other.getAdsId());
            result = result && getThirdAdsId()
                    .equals(other.getThirdAdsId());
            result = result && getThirdAppId()
                    .equals(other.getThirdAppId());
            result = result && (getIsTest()
                    == other.getIsTest());
            result = result && getSecretKey()
                    .equals(other.getSecretKey());
            result = result && (getIsLogo()
                    == other.getIsLogo());
            result = result && getThirdUnitId()
                    .equals(other.getThirdUnitId());
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + APPID_FIELD_NUMBER;
            hash = (53 * hash) + getAppId().hashCode();
            hash = (37 * hash) + CHANNELIDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getChannelIdentifier().hashCode();
            hash = (37 * hash) + ADSID_FIELD_NUMBER;
            hash = (53 * hash) + getAdsId().hashCode();
            hash = (37 * hash) + THIRDADSID_FIELD_NUMBER;
            hash = (53 * hash) + getThirdAdsId().hashCode();
            hash = (37 * hash) + THIRDAPPID_FIELD_NUMBER;
            hash = (53 * hash) + getThirdAppId().hashCode();
            hash = (37 * hash) + ISTEST_FIELD_NUMBER;
            hash = (53 * hash) + getIsTest();
            hash = (37 * hash) + SECRETKEY_FIELD_NUMBER;
            hash = (53 * hash) + getSecretKey().hashCode();
            hash = (37 * hash) + ISLOGO_FIELD_NUMBER;
            hash = (53 * hash) + getIsLogo();
            hash = (37 * hash) + THIRDUNITID_FIELD_NUMBER;
            hash = (53 * hash) + getThirdUnitId().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static StrategyArrDTO parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StrategyArrDTO parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static StrategyArrDTO parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static StrategyArrDTO parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static StrategyArrDTO parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static StrategyArrDTO parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static StrategyArrDTO parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static StrategyArrDTO parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static StrategyArrDTO parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static StrategyArrDTO parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(StrategyArrDTO prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.fn.sdk.Response.flow.StrategyArrDTO}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                StrategyArrDTOOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Flow.internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Flow.internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StrategyArrDTO.class, Builder.class);
            }

            // Construct using com.fn.sdk.Response.flow.Flow.StrategyArrDTO.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                appId_ = "";

                channelIdentifier_ = "";

                adsId_ = "";

                thirdAdsId_ = "";

                thirdAppId_ = "";

                isTest_ = 0;

                secretKey_ = "";

                isLogo_ = 0;

                thirdUnitId_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Flow.internal_static_com_fn_sdk_Response_flow_StrategyArrDTO_descriptor;
            }

            @Override
            public StrategyArrDTO getDefaultInstanceForType() {
                return StrategyArrDTO.getDefaultInstance();
            }

            @Override
            public StrategyArrDTO build() {
                StrategyArrDTO result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StrategyArrDTO buildPartial() {
                StrategyArrDTO result = new StrategyArrDTO(this);
                result.appId_ = appId_;
                result.channelIdentifier_ = channelIdentifier_;
                result.adsId_ = adsId_;
                result.thirdAdsId_ = thirdAdsId_;
                result.thirdAppId_ = thirdAppId_;
                result.isTest_ = isTest_;
                result.secretKey_ = secretKey_;
                result.isLogo_ = isLogo_;
                result.thirdUnitId_ = thirdUnitId_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof StrategyArrDTO) {
                    return mergeFrom((StrategyArrDTO)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(StrategyArrDTO other) {
                if (other == StrategyArrDTO.getDefaultInstance()) return this;
                if (!other.getAppId().isEmpty()) {
                    appId_ = other.appId_;
                    onChanged();
                }
                if (!other.getChannelIdentifier().isEmpty()) {
                    channelIdentifier_ = other.channelIdentifier_;
                    onChanged();
                }
                if (!other.getAdsId().isEmpty()) {
                    adsId_ = other.adsId_;
                    onChanged();
                }
                if (!other.getThirdAdsId().isEmpty()) {
                    thirdAdsId_ = other.thirdAdsId_;
                    onChanged();
                }
                if (!other.getThirdAppId().isEmpty()) {
                    thirdAppId_ = other.thirdAppId_;
                    onChanged();
                }
                if (other.getIsTest() != 0) {
                    setIsTest(other.getIsTest());
                }
                if (!other.getSecretKey().isEmpty()) {
                    secretKey_ = other.secretKey_;
                    onChanged();
                }
                if (other.getIsLogo() != 0) {
                    setIsLogo(other.getIsLogo());
                }
                if (!other.getThirdUnitId().isEmpty()) {
                    thirdUnitId_ = other.thirdUnitId_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StrategyArrDTO parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (StrategyArrDTO) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private Object appId_ = "";
            /**
             * <code>string AppId = 1;</code>
             */
            public String getAppId() {
                Object ref = appId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    appId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string AppId = 1;</code>
             */
            public ByteString
            getAppIdBytes() {
                Object ref = appId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string AppId = 1;</code>
             */
            public Builder setAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                appId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string AppId = 1;</code>
             */
            public Builder clearAppId() {

                appId_ = getDefaultInstance().getAppId();
                onChanged();
                return this;
            }
            /**
             * <code>string AppId = 1;</code>
             */
            public Builder setAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                appId_ = value;
                onChanged();
                return this;
            }

            private Object channelIdentifier_ = "";
            /**
             * <code>string ChannelIdentifier = 2;</code>
             */
            public String getChannelIdentifier() {
                Object ref = channelIdentifier_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    channelIdentifier_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             */
            public ByteString
            getChannelIdentifierBytes() {
                Object ref = channelIdentifier_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    channelIdentifier_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             */
            public Builder setChannelIdentifier(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                channelIdentifier_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             */
            public Builder clearChannelIdentifier() {

                channelIdentifier_ = getDefaultInstance().getChannelIdentifier();
                onChanged();
                return this;
            }
            /**
             * <code>string ChannelIdentifier = 2;</code>
             */
            public Builder setChannelIdentifierBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                channelIdentifier_ = value;
                onChanged();
                return this;
            }

            private Object adsId_ = "";
            /**
             * <code>string AdsId = 3;</code>
             */
            public String getAdsId() {
                Object ref = adsId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    adsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string AdsId = 3;</code>
             */
            public ByteString
            getAdsIdBytes() {
                Object ref = adsId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    adsId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string AdsId = 3;</code>
             */
            public Builder setAdsId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                adsId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string AdsId = 3;</code>
             */
            public Builder clearAdsId() {

                adsId_ = getDefaultInstance().getAdsId();
                onChanged();
                return this;
            }
            /**
             * <code>string AdsId = 3;</code>
             */
            public Builder setAdsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                adsId_ = value;
                onChanged();
                return this;
            }

            private Object thirdAdsId_ = "";
            /**
             * <code>string ThirdAdsId = 4;</code>
             */
            public String getThirdAdsId() {
                Object ref = thirdAdsId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdAdsId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             */
            public ByteString
            getThirdAdsIdBytes() {
                Object ref = thirdAdsId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thirdAdsId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             */
            public Builder setThirdAdsId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdAdsId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             */
            public Builder clearThirdAdsId() {

                thirdAdsId_ = getDefaultInstance().getThirdAdsId();
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAdsId = 4;</code>
             */
            public Builder setThirdAdsIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                thirdAdsId_ = value;
                onChanged();
                return this;
            }

            private Object thirdAppId_ = "";
            /**
             * <code>string ThirdAppId = 5;</code>
             */
            public String getThirdAppId() {
                Object ref = thirdAppId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdAppId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             */
            public ByteString
            getThirdAppIdBytes() {
                Object ref = thirdAppId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thirdAppId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             */
            public Builder setThirdAppId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdAppId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             */
            public Builder clearThirdAppId() {

                thirdAppId_ = getDefaultInstance().getThirdAppId();
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdAppId = 5;</code>
             */
            public Builder setThirdAppIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                thirdAppId_ = value;
                onChanged();
                return this;
            }

            private int isTest_ ;
            /**
             * <code>int32 IsTest = 6;</code>
             */
            public int getIsTest() {
                return isTest_;
            }
            /**
             * <code>int32 IsTest = 6;</code>
             */
            public Builder setIsTest(int value) {

                isTest_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 IsTest = 6;</code>
             */
            public Builder clearIsTest() {

                isTest_ = 0;
                onChanged();
                return this;
            }

            private Object secretKey_ = "";
            /**
             * <code>string SecretKey = 7;</code>
             */
            public String getSecretKey() {
                Object ref = secretKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    secretKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string SecretKey = 7;</code>
             */
            public ByteString
            getSecretKeyBytes() {
                Object ref = secretKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    secretKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string SecretKey = 7;</code>
             */
            public Builder setSecretKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                secretKey_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string SecretKey = 7;</code>
             */
            public Builder clearSecretKey() {

                secretKey_ = getDefaultInstance().getSecretKey();
                onChanged();
                return this;
            }
            /**
             * <code>string SecretKey = 7;</code>
             */
            public Builder setSecretKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                secretKey_ = value;
                onChanged();
                return this;
            }

            private int isLogo_ ;
            /**
             * <code>int32 IsLogo = 8;</code>
             */
            public int getIsLogo() {
                return isLogo_;
            }
            /**
             * <code>int32 IsLogo = 8;</code>
             */
            public Builder setIsLogo(int value) {

                isLogo_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 IsLogo = 8;</code>
             */
            public Builder clearIsLogo() {

                isLogo_ = 0;
                onChanged();
                return this;
            }

            private Object thirdUnitId_ = "";
            /**
             * <code>string ThirdUnitId = 9;</code>
             */
            public String getThirdUnitId() {
                Object ref = thirdUnitId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    thirdUnitId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string ThirdUnitId = 9;</code>
             */
            public ByteString
            getThirdUnitIdBytes() {
                Object ref = thirdUnitId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    thirdUnitId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string ThirdUnitId = 9;</code>
             */
            public Builder setThirdUnitId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                thirdUnitId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdUnitId = 9;</code>
             */
            public Builder clearThirdUnitId() {

                thirdUnitId_ = getDefaultInstance().getThirdUnitId();
                onChanged();
                return this;
            }
            /**
             * <code>string ThirdUnitId = 9;</code>
             */
            public Builder setThirdUnitIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                thirdUnitId_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        private static final StrategyArrDTO DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new StrategyArrDTO();
        }

        public static StrategyArrDTO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<StrategyArrDTO>
                PARSER = new AbstractParser<StrategyArrDTO>() {
            @Override
            public StrategyArrDTO parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new StrategyArrDTO(input, extensionRegistry);
            }
        };

        public static Parser<StrategyArrDTO> parser() {
            return PARSER;
        }

        @Override
        public Parser<StrategyArrDTO> getParserForType() {
            return PARSER;
        }

        @Override
        public StrategyArrDTO getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface DataOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string DynamicKey = 1;</code>
         */
        String getDynamicKey();
        /**
         * <code>string DynamicKey = 1;</code>
         */
        ByteString getDynamicKeyBytes();

        /**
         * <code>int32 StrategyIdentifier = 2;</code>
         */
        int getStrategyIdentifier();

        /**
         * <code>string StrategyStr = 3;</code>
         */
        String getStrategyStr();
        /**
         * <code>string StrategyStr = 3;</code>
         */
        ByteString getStrategyStrBytes();

        /**
         * <code>int32 ParallelNumber = 4;</code>
         */
        int getParallelNumber();

        /**
         * <code>string OrderId = 5;</code>
         */
        String getOrderId();
        /**
         * <code>string OrderId = 5;</code>
         */
        ByteString getOrderIdBytes();

        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        List<StrategyArrDTO>
        getStrategyArrDTOList();
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        StrategyArrDTO getStrategyArrDTO(int index);
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        int getStrategyArrDTOCount();
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        List<? extends StrategyArrDTOOrBuilder>
        getStrategyArrDTOOrBuilderList();
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
                int index);

        /**
         * <code>int32 IsPreload = 7;</code>
         */
        int getIsPreload();

        /**
         * <code>int32 IsExt1 = 8;</code>
         */
        int getIsExt1();

        /**
         * <code>int32 IsExt2 = 9;</code>
         */
        int getIsExt2();

        /**
         * <code>string IsExt3 = 10;</code>
         */
        String getIsExt3();
        /**
         * <code>string IsExt3 = 10;</code>
         */
        ByteString getIsExt3Bytes();

        /**
         * <code>string DataJson = 11;</code>
         */
        String getDataJson();
        /**
         * <code>string DataJson = 11;</code>
         */
        ByteString getDataJsonBytes();
    }
    /**
     * Protobuf type {@code com.fn.sdk.Response.flow.Data}
     */
    public  static final class Data extends GeneratedMessageV3 implements DataOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use Data.newBuilder() to construct.
        private Data(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private Data() {
            dynamicKey_ = "";
            strategyStr_ = "";
            orderId_ = "";
            strategyArrDTO_ = Collections.emptyList();
            isExt3_ = "";
            dataJson_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private Data(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            dynamicKey_ = s;
                            break;
                        }
                        case 16: {

                            strategyIdentifier_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            strategyStr_ = s;
                            break;
                        }
                        case 32: {

                            parallelNumber_ = input.readInt32();
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            orderId_ = s;
                            break;
                        }
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                strategyArrDTO_ = new ArrayList<StrategyArrDTO>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            strategyArrDTO_.add(
                                    input.readMessage(StrategyArrDTO.parser(), extensionRegistry));
                            break;
                        }
                        case 56: {

                            isPreload_ = input.readInt32();
                            break;
                        }
                        case 64: {

                            isExt1_ = input.readInt32();
                            break;
                        }
                        case 72: {

                            isExt2_ = input.readInt32();
                            break;
                        }
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            isExt3_ = s;
                            break;
                        }
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            dataJson_ = s;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
                }
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Flow.internal_static_com_fn_sdk_Response_flow_Data_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Flow.internal_static_com_fn_sdk_Response_flow_Data_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Data.class, Builder.class);
        }

        private int bitField0_;

        public static final int DYNAMICKEY_FIELD_NUMBER = 1;
        private volatile Object dynamicKey_;
        /**
         * <code>string DynamicKey = 1;</code>
         */
        public String getDynamicKey() {
            Object ref = dynamicKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dynamicKey_ = s;
                return s;
            }
        }
        /**
         * <code>string DynamicKey = 1;</code>
         */
        public ByteString
        getDynamicKeyBytes() {
            Object ref = dynamicKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dynamicKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
        private int strategyIdentifier_;
        /**
         * <code>int32 StrategyIdentifier = 2;</code>
         */
        public int getStrategyIdentifier() {
            return strategyIdentifier_;
        }

        public static final int STRATEGYSTR_FIELD_NUMBER = 3;
        private volatile Object strategyStr_;
        /**
         * <code>string StrategyStr = 3;</code>
         */
        public String getStrategyStr() {
            Object ref = strategyStr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                strategyStr_ = s;
                return s;
            }
        }
        /**
         * <code>string StrategyStr = 3;</code>
         */
        public ByteString
        getStrategyStrBytes() {
            Object ref = strategyStr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                strategyStr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PARALLELNUMBER_FIELD_NUMBER = 4;
        private int parallelNumber_;
        /**
         * <code>int32 ParallelNumber = 4;</code>
         */
        public int getParallelNumber() {
            return parallelNumber_;
        }

        public static final int ORDERID_FIELD_NUMBER = 5;
        private volatile Object orderId_;
        /**
         * <code>string OrderId = 5;</code>
         */
        public String getOrderId() {
            Object ref = orderId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderId_ = s;
                return s;
            }
        }
        /**
         * <code>string OrderId = 5;</code>
         */
        public ByteString
        getOrderIdBytes() {
            Object ref = orderId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STRATEGYARRDTO_FIELD_NUMBER = 6;
        private List<StrategyArrDTO> strategyArrDTO_;
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        public List<StrategyArrDTO> getStrategyArrDTOList() {
            return strategyArrDTO_;
        }
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        public List<? extends StrategyArrDTOOrBuilder>
        getStrategyArrDTOOrBuilderList() {
            return strategyArrDTO_;
        }
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        public int getStrategyArrDTOCount() {
            return strategyArrDTO_.size();
        }
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        public StrategyArrDTO getStrategyArrDTO(int index) {
            return strategyArrDTO_.get(index);
        }
        /**
         * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
         */
        public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
                int index) {
            return strategyArrDTO_.get(index);
        }

        public static final int ISPRELOAD_FIELD_NUMBER = 7;
        private int isPreload_;
        /**
         * <code>int32 IsPreload = 7;</code>
         */
        public int getIsPreload() {
            return isPreload_;
        }

        public static final int ISEXT1_FIELD_NUMBER = 8;
        private int isExt1_;
        /**
         * <code>int32 IsExt1 = 8;</code>
         */
        public int getIsExt1() {
            return isExt1_;
        }

        public static final int ISEXT2_FIELD_NUMBER = 9;
        private int isExt2_;
        /**
         * <code>int32 IsExt2 = 9;</code>
         */
        public int getIsExt2() {
            return isExt2_;
        }

        public static final int ISEXT3_FIELD_NUMBER = 10;
        private volatile Object isExt3_;
        /**
         * <code>string IsExt3 = 10;</code>
         */
        public String getIsExt3() {
            Object ref = isExt3_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                isExt3_ = s;
                return s;
            }
        }
        /**
         * <code>string IsExt3 = 10;</code>
         */
        public ByteString
        getIsExt3Bytes() {
            Object ref = isExt3_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                isExt3_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DATAJSON_FIELD_NUMBER = 11;
        private volatile Object dataJson_;
        /**
         * <code>string DataJson = 11;</code>
         */
        public String getDataJson() {
            Object ref = dataJson_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                dataJson_ = s;
                return s;
            }
        }
        /**
         * <code>string DataJson = 11;</code>
         */
        public ByteString
        getDataJsonBytes() {
            Object ref = dataJson_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dataJson_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!getDynamicKeyBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, dynamicKey_);
            }
            if (strategyIdentifier_ != 0) {
                output.writeInt32(2, strategyIdentifier_);
            }
            if (!getStrategyStrBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, strategyStr_);
            }
            if (parallelNumber_ != 0) {
                output.writeInt32(4, parallelNumber_);
            }
            if (!getOrderIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, orderId_);
            }
            for (int i = 0; i < strategyArrDTO_.size(); i++) {
                output.writeMessage(6, strategyArrDTO_.get(i));
            }
            if (isPreload_ != 0) {
                output.writeInt32(7, isPreload_);
            }
            if (isExt1_ != 0) {
                output.writeInt32(8, isExt1_);
            }
            if (isExt2_ != 0) {
                output.writeInt32(9, isExt2_);
            }
            if (!getIsExt3Bytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 10, isExt3_);
            }
            if (!getDataJsonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 11, dataJson_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!getDynamicKeyBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, dynamicKey_);
            }
            if (strategyIdentifier_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, strategyIdentifier_);
            }
            if (!getStrategyStrBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, strategyStr_);
            }
            if (parallelNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, parallelNumber_);
            }
            if (!getOrderIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(5, orderId_);
            }
            for (int i = 0; i < strategyArrDTO_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(6, strategyArrDTO_.get(i));
            }
            if (isPreload_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, isPreload_);
            }
            if (isExt1_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, isExt1_);
            }
            if (isExt2_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, isExt2_);
            }
            if (!getIsExt3Bytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(10, isExt3_);
            }
            if (!getDataJsonBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(11, dataJson_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return super.equals(obj);
            }
            Data other = (Data) obj;

            boolean result = true;
            result = result && getDynamicKey()
                    .equals(other.getDynamicKey());
            result = result && (getStrategyIdentifier()
                    == other.getStrategyIdentifier());
            result = result && getStrategyStr()
                    .equals(other.getStrategyStr());
            result = result && (getParallelNumber()
                    == other.getParallelNumber());
            result = result && getOrderId()
                    .equals(other.getOrderId());
            result = result && getStrategyArrDTOList()
                    .equals(other.getStrategyArrDTOList());
            result = result && (getIsPreload()
                    == other.getIsPreload());
            result = result && (getIsExt1()
                    == other.getIsExt1());
            result = result && (getIsExt2()
                    == other.getIsExt2());
            result = result && getIsExt3()
                    .equals(other.getIsExt3());
            result = result && getDataJson()
                    .equals(other.getDataJson());
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptorForType().hashCode();
            hash = (37 * hash) + DYNAMICKEY_FIELD_NUMBER;
            hash = (53 * hash) + getDynamicKey().hashCode();
            hash = (37 * hash) + STRATEGYIDENTIFIER_FIELD_NUMBER;
            hash = (53 * hash) + getStrategyIdentifier();
            hash = (37 * hash) + STRATEGYSTR_FIELD_NUMBER;
            hash = (53 * hash) + getStrategyStr().hashCode();
            hash = (37 * hash) + PARALLELNUMBER_FIELD_NUMBER;
            hash = (53 * hash) + getParallelNumber();
            hash = (37 * hash) + ORDERID_FIELD_NUMBER;
            hash = (53 * hash) + getOrderId().hashCode();
            if (getStrategyArrDTOCount() > 0) {
                hash = (37 * hash) + STRATEGYARRDTO_FIELD_NUMBER;
                hash = (53 * hash) + getStrategyArrDTOList().hashCode();
            }
            hash = (37 * hash) + ISPRELOAD_FIELD_NUMBER;
            hash = (53 * hash) + getIsPreload();
            hash = (37 * hash) + ISEXT1_FIELD_NUMBER;
            hash = (53 * hash) + getIsExt1();
            hash = (37 * hash) + ISEXT2_FIELD_NUMBER;
            hash = (53 * hash) + getIsExt2();
            hash = (37 * hash) + ISEXT3_FIELD_NUMBER;
            hash = (53 * hash) + getIsExt3().hashCode();
            hash = (37 * hash) + DATAJSON_FIELD_NUMBER;
            hash = (53 * hash) + getDataJson().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Data parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Data parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Data parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Data parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Data parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Data parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static Data parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static Data parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static Data parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static Data parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Data prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.fn.sdk.Response.flow.Data}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DataOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Flow.internal_static_com_fn_sdk_Response_flow_Data_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Flow.internal_static_com_fn_sdk_Response_flow_Data_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Data.class, Builder.class);
            }

            // Construct using com.fn.sdk.Response.flow.Flow.Data.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getStrategyArrDTOFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                dynamicKey_ = "";

                strategyIdentifier_ = 0;

                strategyStr_ = "";

                parallelNumber_ = 0;

                orderId_ = "";

                if (strategyArrDTOBuilder_ == null) {
                    strategyArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    strategyArrDTOBuilder_.clear();
                }
                isPreload_ = 0;

                isExt1_ = 0;

                isExt2_ = 0;

                isExt3_ = "";

                dataJson_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Flow.internal_static_com_fn_sdk_Response_flow_Data_descriptor;
            }

            @Override
            public Data getDefaultInstanceForType() {
                return Data.getDefaultInstance();
            }

            @Override
            public Data build() {
                Data result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Data buildPartial() {
                Data result = new Data(this);
                int to_bitField0_ = 0;
                result.dynamicKey_ = dynamicKey_;
                result.strategyIdentifier_ = strategyIdentifier_;
                result.strategyStr_ = strategyStr_;
                result.parallelNumber_ = parallelNumber_;
                result.orderId_ = orderId_;
                if (strategyArrDTOBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) == 0x00000020)) {
                        strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
                        bitField0_ = (bitField0_ & ~0x00000020);
                    }
                    result.strategyArrDTO_ = strategyArrDTO_;
                } else {
                    result.strategyArrDTO_ = strategyArrDTOBuilder_.build();
                }
                result.isPreload_ = isPreload_;
                result.isExt1_ = isExt1_;
                result.isExt2_ = isExt2_;
                result.isExt3_ = isExt3_;
                result.dataJson_ = dataJson_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Data) {
                    return mergeFrom((Data)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Data other) {
                if (other == Data.getDefaultInstance()) return this;
                if (!other.getDynamicKey().isEmpty()) {
                    dynamicKey_ = other.dynamicKey_;
                    onChanged();
                }
                if (other.getStrategyIdentifier() != 0) {
                    setStrategyIdentifier(other.getStrategyIdentifier());
                }
                if (!other.getStrategyStr().isEmpty()) {
                    strategyStr_ = other.strategyStr_;
                    onChanged();
                }
                if (other.getParallelNumber() != 0) {
                    setParallelNumber(other.getParallelNumber());
                }
                if (!other.getOrderId().isEmpty()) {
                    orderId_ = other.orderId_;
                    onChanged();
                }
                if (strategyArrDTOBuilder_ == null) {
                    if (!other.strategyArrDTO_.isEmpty()) {
                        if (strategyArrDTO_.isEmpty()) {
                            strategyArrDTO_ = other.strategyArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                        } else {
                            ensureStrategyArrDTOIsMutable();
                            strategyArrDTO_.addAll(other.strategyArrDTO_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.strategyArrDTO_.isEmpty()) {
                        if (strategyArrDTOBuilder_.isEmpty()) {
                            strategyArrDTOBuilder_.dispose();
                            strategyArrDTOBuilder_ = null;
                            strategyArrDTO_ = other.strategyArrDTO_;
                            bitField0_ = (bitField0_ & ~0x00000020);
                            strategyArrDTOBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getStrategyArrDTOFieldBuilder() : null;
                        } else {
                            strategyArrDTOBuilder_.addAllMessages(other.strategyArrDTO_);
                        }
                    }
                }
                if (other.getIsPreload() != 0) {
                    setIsPreload(other.getIsPreload());
                }
                if (other.getIsExt1() != 0) {
                    setIsExt1(other.getIsExt1());
                }
                if (other.getIsExt2() != 0) {
                    setIsExt2(other.getIsExt2());
                }
                if (!other.getIsExt3().isEmpty()) {
                    isExt3_ = other.isExt3_;
                    onChanged();
                }
                if (!other.getDataJson().isEmpty()) {
                    dataJson_ = other.dataJson_;
                    onChanged();
                }
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Data parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Data) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private Object dynamicKey_ = "";
            /**
             * <code>string DynamicKey = 1;</code>
             */
            public String getDynamicKey() {
                Object ref = dynamicKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dynamicKey_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string DynamicKey = 1;</code>
             */
            public ByteString
            getDynamicKeyBytes() {
                Object ref = dynamicKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dynamicKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string DynamicKey = 1;</code>
             */
            public Builder setDynamicKey(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dynamicKey_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string DynamicKey = 1;</code>
             */
            public Builder clearDynamicKey() {

                dynamicKey_ = getDefaultInstance().getDynamicKey();
                onChanged();
                return this;
            }
            /**
             * <code>string DynamicKey = 1;</code>
             */
            public Builder setDynamicKeyBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                dynamicKey_ = value;
                onChanged();
                return this;
            }

            private int strategyIdentifier_ ;
            /**
             * <code>int32 StrategyIdentifier = 2;</code>
             */
            public int getStrategyIdentifier() {
                return strategyIdentifier_;
            }
            /**
             * <code>int32 StrategyIdentifier = 2;</code>
             */
            public Builder setStrategyIdentifier(int value) {

                strategyIdentifier_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 StrategyIdentifier = 2;</code>
             */
            public Builder clearStrategyIdentifier() {

                strategyIdentifier_ = 0;
                onChanged();
                return this;
            }

            private Object strategyStr_ = "";
            /**
             * <code>string StrategyStr = 3;</code>
             */
            public String getStrategyStr() {
                Object ref = strategyStr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    strategyStr_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string StrategyStr = 3;</code>
             */
            public ByteString
            getStrategyStrBytes() {
                Object ref = strategyStr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    strategyStr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string StrategyStr = 3;</code>
             */
            public Builder setStrategyStr(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                strategyStr_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string StrategyStr = 3;</code>
             */
            public Builder clearStrategyStr() {

                strategyStr_ = getDefaultInstance().getStrategyStr();
                onChanged();
                return this;
            }
            /**
             * <code>string StrategyStr = 3;</code>
             */
            public Builder setStrategyStrBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                strategyStr_ = value;
                onChanged();
                return this;
            }

            private int parallelNumber_ ;
            /**
             * <code>int32 ParallelNumber = 4;</code>
             */
            public int getParallelNumber() {
                return parallelNumber_;
            }
            /**
             * <code>int32 ParallelNumber = 4;</code>
             */
            public Builder setParallelNumber(int value) {

                parallelNumber_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 ParallelNumber = 4;</code>
             */
            public Builder clearParallelNumber() {

                parallelNumber_ = 0;
                onChanged();
                return this;
            }

            private Object orderId_ = "";
            /**
             * <code>string OrderId = 5;</code>
             */
            public String getOrderId() {
                Object ref = orderId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    orderId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string OrderId = 5;</code>
             */
            public ByteString
            getOrderIdBytes() {
                Object ref = orderId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    orderId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string OrderId = 5;</code>
             */
            public Builder setOrderId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                orderId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string OrderId = 5;</code>
             */
            public Builder clearOrderId() {

                orderId_ = getDefaultInstance().getOrderId();
                onChanged();
                return this;
            }
            /**
             * <code>string OrderId = 5;</code>
             */
            public Builder setOrderIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                orderId_ = value;
                onChanged();
                return this;
            }

            private List<StrategyArrDTO> strategyArrDTO_ =
                    Collections.emptyList();
            private void ensureStrategyArrDTOIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    strategyArrDTO_ = new ArrayList<StrategyArrDTO>(strategyArrDTO_);
                    bitField0_ |= 0x00000020;
                }
            }

            private RepeatedFieldBuilderV3<
                    StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder> strategyArrDTOBuilder_;

            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public List<StrategyArrDTO> getStrategyArrDTOList() {
                if (strategyArrDTOBuilder_ == null) {
                    return Collections.unmodifiableList(strategyArrDTO_);
                } else {
                    return strategyArrDTOBuilder_.getMessageList();
                }
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public int getStrategyArrDTOCount() {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.size();
                } else {
                    return strategyArrDTOBuilder_.getCount();
                }
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public StrategyArrDTO getStrategyArrDTO(int index) {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.get(index);
                } else {
                    return strategyArrDTOBuilder_.getMessage(index);
                }
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder setStrategyArrDTO(
                    int index, StrategyArrDTO value) {
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.set(index, value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder setStrategyArrDTO(
                    int index, StrategyArrDTO.Builder builderForValue) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder addStrategyArrDTO(StrategyArrDTO value) {
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder addStrategyArrDTO(
                    int index, StrategyArrDTO value) {
                if (strategyArrDTOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(index, value);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder addStrategyArrDTO(
                    StrategyArrDTO.Builder builderForValue) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder addStrategyArrDTO(
                    int index, StrategyArrDTO.Builder builderForValue) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder addAllStrategyArrDTO(
                    Iterable<? extends StrategyArrDTO> values) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, strategyArrDTO_);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder clearStrategyArrDTO() {
                if (strategyArrDTOBuilder_ == null) {
                    strategyArrDTO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.clear();
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public Builder removeStrategyArrDTO(int index) {
                if (strategyArrDTOBuilder_ == null) {
                    ensureStrategyArrDTOIsMutable();
                    strategyArrDTO_.remove(index);
                    onChanged();
                } else {
                    strategyArrDTOBuilder_.remove(index);
                }
                return this;
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public StrategyArrDTO.Builder getStrategyArrDTOBuilder(
                    int index) {
                return getStrategyArrDTOFieldBuilder().getBuilder(index);
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
                    int index) {
                if (strategyArrDTOBuilder_ == null) {
                    return strategyArrDTO_.get(index);  } else {
                    return strategyArrDTOBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public List<? extends StrategyArrDTOOrBuilder>
            getStrategyArrDTOOrBuilderList() {
                if (strategyArrDTOBuilder_ != null) {
                    return strategyArrDTOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(strategyArrDTO_);
                }
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public StrategyArrDTO.Builder addStrategyArrDTOBuilder() {
                return getStrategyArrDTOFieldBuilder().addBuilder(
                        StrategyArrDTO.getDefaultInstance());
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public StrategyArrDTO.Builder addStrategyArrDTOBuilder(
                    int index) {
                return getStrategyArrDTOFieldBuilder().addBuilder(
                        index, StrategyArrDTO.getDefaultInstance());
            }
            /**
             * <code>repeated .com.fn.sdk.Response.flow.StrategyArrDTO StrategyArrDTO = 6;</code>
             */
            public List<StrategyArrDTO.Builder>
            getStrategyArrDTOBuilderList() {
                return getStrategyArrDTOFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilderV3<
                    StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder>
            getStrategyArrDTOFieldBuilder() {
                if (strategyArrDTOBuilder_ == null) {
                    strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<
                            StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder>(
                            strategyArrDTO_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    strategyArrDTO_ = null;
                }
                return strategyArrDTOBuilder_;
            }

            private int isPreload_ ;
            /**
             * <code>int32 IsPreload = 7;</code>
             */
            public int getIsPreload() {
                return isPreload_;
            }
            /**
             * <code>int32 IsPreload = 7;</code>
             */
            public Builder setIsPreload(int value) {

                isPreload_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 IsPreload = 7;</code>
             */
            public Builder clearIsPreload() {

                isPreload_ = 0;
                onChanged();
                return this;
            }

            private int isExt1_ ;
            /**
             * <code>int32 IsExt1 = 8;</code>
             */
            public int getIsExt1() {
                return isExt1_;
            }
            /**
             * <code>int32 IsExt1 = 8;</code>
             */
            public Builder setIsExt1(int value) {

                isExt1_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 IsExt1 = 8;</code>
             */
            public Builder clearIsExt1() {

                isExt1_ = 0;
                onChanged();
                return this;
            }

            private int isExt2_ ;
            /**
             * <code>int32 IsExt2 = 9;</code>
             */
            public int getIsExt2() {
                return isExt2_;
            }
            /**
             * <code>int32 IsExt2 = 9;</code>
             */
            public Builder setIsExt2(int value) {

                isExt2_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>int32 IsExt2 = 9;</code>
             */
            public Builder clearIsExt2() {

                isExt2_ = 0;
                onChanged();
                return this;
            }

            private Object isExt3_ = "";
            /**
             * <code>string IsExt3 = 10;</code>
             */
            public String getIsExt3() {
                Object ref = isExt3_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    isExt3_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string IsExt3 = 10;</code>
             */
            public ByteString
            getIsExt3Bytes() {
                Object ref = isExt3_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    isExt3_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string IsExt3 = 10;</code>
             */
            public Builder setIsExt3(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                isExt3_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string IsExt3 = 10;</code>
             */
            public Builder clearIsExt3() {

                isExt3_ = getDefaultInstance().getIsExt3();
                onChanged();
                return this;
            }
            /**
             * <code>string IsExt3 = 10;</code>
             */
            public Builder setIsExt3Bytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                isExt3_ = value;
                onChanged();
                return this;
            }

            private Object dataJson_ = "";
            /**
             * <code>string DataJson = 11;</code>
             */
            public String getDataJson() {
                Object ref = dataJson_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    dataJson_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string DataJson = 11;</code>
             */
            public ByteString
            getDataJsonBytes() {
                Object ref = dataJson_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dataJson_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string DataJson = 11;</code>
             */
            public Builder setDataJson(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                dataJson_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string DataJson = 11;</code>
             */
            public Builder clearDataJson() {

                dataJson_ = getDefaultInstance().getDataJson();
                onChanged();
                return this;
            }
            /**
             * <code>string DataJson = 11;</code>
             */
            public Builder setDataJsonBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                dataJson_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }
        }

        private static final Data DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Data();
        }

        public static Data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Data>
                PARSER = new AbstractParser<Data>() {
            @Override
            public Data parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Data(input, extensionRegistry);
            }
        };

        public static Parser<Data> parser() {
            return PARSER;
        }

        @Override
        public Parser<Data> getParserForType() {
            return PARSER;
        }

        @Override
        public Data getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
}
