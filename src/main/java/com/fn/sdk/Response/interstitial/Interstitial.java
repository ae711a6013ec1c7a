// The interstitial strategy message: the schema of splash.proto (and of banner, flow, reward) in package
// com.fn.sdk.Response.interstitial; Splash.java with that package, its descriptor as protoc 3.21 writes it.
package com.fn.sdk.Response.interstitial;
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
/**
 * Holder of Data, StrategyArrDTO and the file descriptor both are built from. Nothing is
 * instantiated.
 */
public  final class Interstitial {
  private Interstitial() {}
  /**
   * Nothing to register; these messages declare no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Forwards to the lite overload, which registers nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read view shared by Data and its Builder. Each string field comes as a String and as its UTF-8
   * ByteString.
   */
  public interface DataOrBuilder extends
      MessageOrBuilder {
    String getDynamicKey();
    ByteString
        getDynamicKeyBytes();
    int getStrategyIdentifier();
    String getStrategyStr();
    ByteString
        getStrategyStrBytes();
    int getParallelNumber();
    String getOrderId();
    ByteString
        getOrderIdBytes();
    List<StrategyArrDTO>
        getStrategyArrDTOList();
    StrategyArrDTO getStrategyArrDTO(int index);
    int getStrategyArrDTOCount();
    List<? extends StrategyArrDTOOrBuilder>
        getStrategyArrDTOOrBuilderList();
    StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
        int index);
    int getIsPreload();
    int getIsExt1();
    int getIsExt2();
    String getIsExt3();
    ByteString
        getIsExt3Bytes();
    String getDataJson();
    ByteString
        getDataJsonBytes();
  }
  /**
   * Immutable once built or parsed. Proto3 scalars have no presence, so an absent field reads as
   * "" or 0; StrategyArrDTO is the only list.
   */
  public  static final class Data extends
      GeneratedMessageV3 implements
      DataOrBuilder {
  private static final long serialVersionUID = 0L;
    private Data(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * The defaults. DEFAULT_INSTANCE uses them, and the parsing constructor starts from them, so
     * fields missing on the wire read as "", 0 or an empty list.
     */
    private Data() {
      dynamicKey_ = "";
      strategyIdentifier_ = 0;
      strategyStr_ = "";
      parallelNumber_ = 0;
      orderId_ = "";
      strategyArrDTO_ = Collections.emptyList();
      isPreload_ = 0;
      isExt1_ = 0;
      isExt2_ = 0;
      isExt3_ = "";
      dataJson_ = "";
    }
    /**
     * Unknown fields are not kept: parsing skips them, and this always answers with the empty set.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until 0, the end of input. A tag is field number × 8 + wire type: 10 is field 1
     * length-delimited, 16 is field 2 varint, 50 is field 6 length-delimited.
     */
    private Data(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Bit 0x20 records that strategyArrDTO_ was swapped for a growable list in this parse. The
      // default empty list cannot be added to.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid UTF-8.
              String s = input.readStringRequireUtf8();
              // A field seen twice is overwritten, so the last value on the wire wins.
              dynamicKey_ = s;
              break;
            }
            case 16: {
              // Tag 16 is field 2 as a varint; a negative value arrives as ten bytes and still
              // reads back exactly.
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
              // The first element of this parse replaces the shared empty list with a fresh
              // ArrayList.
              if (!((mutable_bitField0_ & 0x00000020) != 0)) {
                strategyArrDTO_ = new ArrayList<StrategyArrDTO>();
                mutable_bitField0_ |= 0x00000020;
              }
              // Elements are appended in wire order. A malformed element throws out of the whole
              // parse.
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
            default: {
              // Unknown tags are skipped, not rejected, so added fields do not break older
              // readers. skipField returns false only on an end-group tag, which ends the loop.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read message rides on the exception, so a caller can see what was parsed.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped, so callers see one exception type carrying the partial
        // message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, so even the message attached to an exception holds a read-only
        // list.
        if (((mutable_bitField0_ & 0x00000020) != 0)) {
          strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
        }
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Interstitial.internal_static_com_fn_sdk_Response_interstitial_Data_descriptor;
    }
    /**
     * Reflection needs this table. ensureFieldAccessorsInitialized binds the accessors on first
     * use.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Interstitial.internal_static_com_fn_sdk_Response_interstitial_Data_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Data.class, Data.Builder.class);
    }
    private int bitField0_;
    public static final int DYNAMICKEY_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. Each getter converts to the form it returns and caches it.
     * volatile lets another thread see a cached value whole; a race only repeats the same
     * conversion.
     */
    private volatile Object dynamicKey_;
    /**
     * After a parse the field holds a String, since readStringRequireUtf8 returns one.
     */
    public String getDynamicKey() {
      Object ref = dynamicKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // The bytes were checked as UTF-8 when parsed or set, so this decode is exact.
        String s = bs.toStringUtf8();
        dynamicKey_ = s;
        return s;
      }
    }
    /**
     * Encoded once and cached; writeTo and getSerializedSize use it to test for empty.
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
     * Field 2, a varint on the wire with tag 16.
     */
    public static final int STRATEGYIDENTIFIER_FIELD_NUMBER = 2;
    private int strategyIdentifier_;
    public int getStrategyIdentifier() {
      return strategyIdentifier_;
    }
    /**
     * Field 3, tag 26 = 3 × 8 + 2. Cached in both forms like dynamicKey_.
     */
    public static final int STRATEGYSTR_FIELD_NUMBER = 3;
    private volatile Object strategyStr_;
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
     * Field 4, tag 32 = 4 × 8 + 0.
     */
    public static final int PARALLELNUMBER_FIELD_NUMBER = 4;
    private int parallelNumber_;
    public int getParallelNumber() {
      return parallelNumber_;
    }
    /**
     * Field 5, tag 42. Cached in both forms like dynamicKey_.
     */
    public static final int ORDERID_FIELD_NUMBER = 5;
    private volatile Object orderId_;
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
     * Field 6, repeated. Each element is a length-delimited message with tag 50.
     */
    public static final int STRATEGYARRDTO_FIELD_NUMBER = 6;
    private List<StrategyArrDTO> strategyArrDTO_;
    /**
     * Read-only after a parse or a build; changes go through a Builder.
     */
    public List<StrategyArrDTO> getStrategyArrDTOList() {
      return strategyArrDTO_;
    }
    /**
     * The same list seen through the read interface, with no copy made.
     */
    public List<? extends StrategyArrDTOOrBuilder>
        getStrategyArrDTOOrBuilderList() {
      return strategyArrDTO_;
    }
    public int getStrategyArrDTOCount() {
      return strategyArrDTO_.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside 0 to count − 1.
     */
    public StrategyArrDTO getStrategyArrDTO(int index) {
      return strategyArrDTO_.get(index);
    }
    public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
        int index) {
      return strategyArrDTO_.get(index);
    }
    /**
     * Fields 7 to 9 are varints with tags 56, 64 and 72.
     */
    public static final int ISPRELOAD_FIELD_NUMBER = 7;
    private int isPreload_;
    public int getIsPreload() {
      return isPreload_;
    }
    public static final int ISEXT1_FIELD_NUMBER = 8;
    private int isExt1_;
    public int getIsExt1() {
      return isExt1_;
    }
    public static final int ISEXT2_FIELD_NUMBER = 9;
    private int isExt2_;
    public int getIsExt2() {
      return isExt2_;
    }
    /**
     * Field 10, tag 82 = 10 × 8 + 2.
     */
    public static final int ISEXT3_FIELD_NUMBER = 10;
    private volatile Object isExt3_;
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
     * Field 11, tag 90 = 11 × 8 + 2.
     */
    public static final int DATAJSON_FIELD_NUMBER = 11;
    private volatile Object dataJson_;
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
     * -1 means not checked yet, 1 initialized, 0 not. With no required fields the first call
     * always stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    /**
     * Writes fields in number order and leaves out "" and 0. A field set to its default costs no
     * bytes and reads back as absent.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The Bytes getter caches the encoded form, which writeString then reuses instead of
      // encoding again.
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
      // Every element is written, empty ones too, each with its own tag and length.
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
    /**
     * -1 means not computed. The size is stored after the first call, which holds because the
     * message never changes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;
      size = 0;
      if (!getDynamicKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, dynamicKey_);
      }
      if (strategyIdentifier_ != 0) {
        // Counts tag and value. Field 2 set to 5 takes 2 bytes; a negative value takes 11, since
        // an int32 below 0 is a ten-byte varint.
        size += CodedOutputStream
          .computeInt32Size(2, strategyIdentifier_);
      }
      if (!getStrategyStrBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, strategyStr_);
      }
      if (parallelNumber_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(4, parallelNumber_);
      }
      if (!getOrderIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(5, orderId_);
      }
      // Each element adds its tag, a length prefix and its own size.
      for (int i = 0; i < strategyArrDTO_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, strategyArrDTO_.get(i));
      }
      if (isPreload_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(7, isPreload_);
      }
      if (isExt1_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, isExt1_);
      }
      if (isExt2_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(9, isExt2_);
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
    /**
     * Compares by value, field by field, including the list in order. Anything that is not a Data
     * goes to the superclass's reflective comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Data)) {
        return super.equals(obj);
      }
      Data other = (Data) obj;
      if (!getDynamicKey()
          .equals(other.getDynamicKey())) return false;
      if (getStrategyIdentifier()
          != other.getStrategyIdentifier()) return false;
      if (!getStrategyStr()
          .equals(other.getStrategyStr())) return false;
      if (getParallelNumber()
          != other.getParallelNumber()) return false;
      if (!getOrderId()
          .equals(other.getOrderId())) return false;
      // List equality is element by element and order matters.
      if (!getStrategyArrDTOList()
          .equals(other.getStrategyArrDTOList())) return false;
      if (getIsPreload()
          != other.getIsPreload()) return false;
      if (getIsExt1()
          != other.getIsExt1()) return false;
      if (getIsExt2()
          != other.getIsExt2()) return false;
      if (!getIsExt3()
          .equals(other.getIsExt3())) return false;
      if (!getDataJson()
          .equals(other.getDataJson())) return false;
      return true;
    }
    /**
     * 0 means not computed yet, so a hash that really is 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor keeps equal field values in different message types from hashing
      // alike.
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
      // An empty list adds nothing, matching an absent field.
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
      // The superclass's unknown fields; this class never adds to them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    /**
     * Every parseFrom form goes through PARSER. Malformed input throws
     * InvalidProtocolBufferException.
     */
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
    /**
     * Stream forms read to the end of the stream and let an IOException from it through.
     */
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
    /**
     * Reads a varint length first, so several messages can share one stream. At end of stream it
     * returns null.
     */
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
    /**
     * A builder starting from all defaults.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields and its list into a fresh builder.
     */
    public static Builder newBuilder(Data prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance gets a plain empty builder; any other message is merged in field by
     * field.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }
    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Data. build returns an immutable copy, and the builder can go on
     * being used.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        DataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return Interstitial.internal_static_com_fn_sdk_Response_interstitial_Data_descriptor;
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Interstitial.internal_static_com_fn_sdk_Response_interstitial_Data_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Data.class, Builder.class);
      }
      private Builder() {
        maybeForceBuilderInitialization();
      }
      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, the list uses its nested builder from
       * the start.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getStrategyArrDTOFieldBuilder();
        }
      }
      /**
       * Resets every field to its default. A nested list builder is emptied in place, not dropped.
       */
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
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Interstitial.internal_static_com_fn_sdk_Response_interstitial_Data_descriptor;
      }
      @Override
      public Data getDefaultInstanceForType() {
        return Data.getDefaultInstance();
      }
      /**
       * isInitialized is always true here, so build never throws.
       */
      @Override
      public Data build() {
        Data result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * The list is frozen and its bit cleared, so this builder copies it before its next change
       * and never alters the built message.
       */
      @Override
      public Data buildPartial() {
        Data result = new Data(this);
        result.dynamicKey_ = dynamicKey_;
        result.strategyIdentifier_ = strategyIdentifier_;
        result.strategyStr_ = strategyStr_;
        result.parallelNumber_ = parallelNumber_;
        result.orderId_ = orderId_;
        if (strategyArrDTOBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0)) {
            strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.strategyArrDTO_ = strategyArrDTO_;
        } else {
          // With a nested builder, the elements are built now; the result does not follow later
          // edits.
          result.strategyArrDTO_ = strategyArrDTOBuilder_.build();
        }
        result.isPreload_ = isPreload_;
        result.isExt1_ = isExt1_;
        result.isExt2_ = isExt2_;
        result.isExt3_ = isExt3_;
        result.dataJson_ = dataJson_;
        result.bitField0_ = 0;
        onBuilt();
        return result;
      }
      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Another Data merges field by field; any other message goes to the reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Data) {
          return mergeFrom((Data)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      /**
       * Proto3 merge: a string or int is taken only if it is non-default, so a 0 or "" in other
       * never clears a value here. List elements are appended.
       */
      public Builder mergeFrom(Data other) {
        // Merging the default instance would change nothing, so it returns at once.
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
            // An empty list here can take other's read-only list by reference. Clearing the bit
            // makes the first later change copy it.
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
          // An empty nested builder is dropped for other's list and made again only if the library
          // flag asks for it.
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
      /**
       * Reads one message from the input and merges it. On a parse error the part already read is
       * still merged before the exception goes on.
       */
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
          // unwrapIOException gives back the IOException an InvalidProtocolBufferException
          // wrapped, or the exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      /**
       * String or ByteString, cached like the message's field, but not volatile: a builder is not
       * shared between threads.
       */
      private Object dynamicKey_ = "";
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
       * null throws NullPointerException. "" has the same effect as clear, since empty strings are
       * never written.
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
      public Builder clearDynamicKey() {
        // The default instance gives "".
        dynamicKey_ = getDefaultInstance().getDynamicKey();
        onChanged();
        return this;
      }
      /**
       * Bytes that are not valid UTF-8 are rejected here, so getDynamicKey always decodes exactly.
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
      public int getStrategyIdentifier() {
        return strategyIdentifier_;
      }
      /**
       * 0 keeps the field off the wire.
       */
      public Builder setStrategyIdentifier(int value) {
        strategyIdentifier_ = value;
        onChanged();
        return this;
      }
      public Builder clearStrategyIdentifier() {
        strategyIdentifier_ = 0;
        onChanged();
        return this;
      }
      private Object strategyStr_ = "";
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
       * Same rules as setDynamicKey: null throws, "" leaves the field unwritten.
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
      public Builder clearStrategyStr() {
        strategyStr_ = getDefaultInstance().getStrategyStr();
        onChanged();
        return this;
      }
      /**
       * Checked as UTF-8 like setDynamicKeyBytes.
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
      public int getParallelNumber() {
        return parallelNumber_;
      }
      /**
       * 0 keeps the field off the wire.
       */
      public Builder setParallelNumber(int value) {
        parallelNumber_ = value;
        onChanged();
        return this;
      }
      public Builder clearParallelNumber() {
        parallelNumber_ = 0;
        onChanged();
        return this;
      }
      private Object orderId_ = "";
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
       * Same rules as setDynamicKey: null throws, "" leaves the field unwritten.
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
      public Builder clearOrderId() {
        orderId_ = getDefaultInstance().getOrderId();
        onChanged();
        return this;
      }
      /**
       * Checked as UTF-8 like setDynamicKeyBytes.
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
      /**
       * A shared empty list until the first change. Bit 0x20 then marks a private ArrayList.
       */
      private List<StrategyArrDTO> strategyArrDTO_ =
        Collections.emptyList();
      /**
       * Copy on first write, so a list shared with a built message or with another Data is never
       * changed.
       */
      private void ensureStrategyArrDTOIsMutable() {
        if (!((bitField0_ & 0x00000020) != 0)) {
          strategyArrDTO_ = new ArrayList<StrategyArrDTO>(strategyArrDTO_);
          bitField0_ |= 0x00000020;
         }
      }
      /**
       * Once created, it owns the elements and strategyArrDTO_ is null. Every list accessor checks
       * which one is in use.
       */
      private RepeatedFieldBuilderV3<
          StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder> strategyArrDTOBuilder_;
      /**
       * A read-only view; changes go only through the builder's methods.
       */
      public List<StrategyArrDTO> getStrategyArrDTOList() {
        if (strategyArrDTOBuilder_ == null) {
          return Collections.unmodifiableList(strategyArrDTO_);
        } else {
          return strategyArrDTOBuilder_.getMessageList();
        }
      }
      public int getStrategyArrDTOCount() {
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.size();
        } else {
          return strategyArrDTOBuilder_.getCount();
        }
      }
      public StrategyArrDTO getStrategyArrDTO(int index) {
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.get(index);
        } else {
          return strategyArrDTOBuilder_.getMessage(index);
        }
      }
      /**
       * index must be within 0 to count − 1, or set throws. null throws before anything is copied.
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
       * The given builder is built at once, so its later changes are not seen here.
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
       * null throws before the list is copied.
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
       * index may equal count, which appends.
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
       * Appends in iteration order after making the list private.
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
       * Goes back to the shared empty list and clears the bit, so the next add copies nothing old.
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
       * Later elements shift down by one; a bad index throws.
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
       * Switches the list to the nested builder for good. Edits made through the returned builder
       * show up in later builds.
       */
      public StrategyArrDTO.Builder getStrategyArrDTOBuilder(
          int index) {
        return getStrategyArrDTOFieldBuilder().getBuilder(index);
      }
      public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
          int index) {
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.get(index);  } else {
          return strategyArrDTOBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends StrategyArrDTOOrBuilder>
           getStrategyArrDTOOrBuilderList() {
        if (strategyArrDTOBuilder_ != null) {
          return strategyArrDTOBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(strategyArrDTO_);
        }
      }
      /**
       * Appends a default element and returns its builder for filling in place.
       */
      public StrategyArrDTO.Builder addStrategyArrDTOBuilder() {
        return getStrategyArrDTOFieldBuilder().addBuilder(
            StrategyArrDTO.getDefaultInstance());
      }
      public StrategyArrDTO.Builder addStrategyArrDTOBuilder(
          int index) {
        return getStrategyArrDTOFieldBuilder().addBuilder(
            index, StrategyArrDTO.getDefaultInstance());
      }
      public List<StrategyArrDTO.Builder>
           getStrategyArrDTOBuilderList() {
        return getStrategyArrDTOFieldBuilder().getBuilderList();
      }
      /**
       * Made on first use from the current list. It is told whether that list is private (bit
       * 0x20), so it can skip a copy.
       */
      private RepeatedFieldBuilderV3<
          StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder>
          getStrategyArrDTOFieldBuilder() {
        if (strategyArrDTOBuilder_ == null) {
          strategyArrDTOBuilder_ = new RepeatedFieldBuilderV3<
              StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder>(
                  strategyArrDTO_,
                  ((bitField0_ & 0x00000020) != 0),
                  getParentForChildren(),
                  isClean());
          // From here on the nested builder alone holds the elements.
          strategyArrDTO_ = null;
        }
        return strategyArrDTOBuilder_;
      }
      private int isPreload_ ;
      public int getIsPreload() {
        return isPreload_;
      }
      /**
       * 0 keeps the field off the wire.
       */
      public Builder setIsPreload(int value) {
        isPreload_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsPreload() {
        isPreload_ = 0;
        onChanged();
        return this;
      }
      private int isExt1_ ;
      public int getIsExt1() {
        return isExt1_;
      }
      public Builder setIsExt1(int value) {
        isExt1_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsExt1() {
        isExt1_ = 0;
        onChanged();
        return this;
      }
      private int isExt2_ ;
      public int getIsExt2() {
        return isExt2_;
      }
      public Builder setIsExt2(int value) {
        isExt2_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsExt2() {
        isExt2_ = 0;
        onChanged();
        return this;
      }
      private Object isExt3_ = "";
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
       * Same rules as setDynamicKey: null throws, "" leaves the field unwritten.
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
      public Builder clearIsExt3() {
        isExt3_ = getDefaultInstance().getIsExt3();
        onChanged();
        return this;
      }
      /**
       * Checked as UTF-8 like setDynamicKeyBytes.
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
       * Same rules as setDynamicKey: null throws, "" leaves the field unwritten.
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
      public Builder clearDataJson() {
        dataJson_ = getDefaultInstance().getDataJson();
        onChanged();
        return this;
      }
      /**
       * Checked as UTF-8 like setDynamicKeyBytes.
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
      /**
       * Unknown fields handed to the builder are dropped, matching the message, which keeps none.
       */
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
    /**
     * The shared empty message. newBuilder, toBuilder and mergeFrom all compare against it by
     * identity.
     */
    private static final Data DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Data();
    }
    public static Data getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    /**
     * parsePartialFrom skips the initialized check, which cannot fail for this message anyway.
     */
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
  /**
   * Read view of one strategy entry, shared by StrategyArrDTO and its Builder.
   */
  public interface StrategyArrDTOOrBuilder extends
      MessageOrBuilder {
    String getAppId();
    ByteString
        getAppIdBytes();
    String getChannelIdentifier();
    ByteString
        getChannelIdentifierBytes();
    String getAdsId();
    ByteString
        getAdsIdBytes();
    String getThirdAdsId();
    ByteString
        getThirdAdsIdBytes();
    String getThirdAppId();
    ByteString
        getThirdAppIdBytes();
    int getIsTest();
    String getSecretKey();
    ByteString
        getSecretKeyBytes();
    int getIsLogo();
    String getThirdUnitId();
    ByteString
        getThirdUnitIdBytes();
  }
  /**
   * One strategy entry, under the same rules as Data: unknown fields are dropped, "" and 0 mean
   * absent, and the last value on the wire wins.
   */
  public static final class StrategyArrDTO extends
      GeneratedMessageV3 implements
      StrategyArrDTOOrBuilder {
  private static final long serialVersionUID = 0L;
    private StrategyArrDTO(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Defaults for every field. Parsing starts from them, and DEFAULT_INSTANCE keeps them.
     */
    private StrategyArrDTO() {
      appId_ = "";
      channelIdentifier_ = "";
      adsId_ = "";
      thirdAdsId_ = "";
      thirdAppId_ = "";
      isTest_ = 0;
      secretKey_ = "";
      isLogo_ = 0;
      thirdUnitId_ = "";
    }
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Tags are field × 8 + wire type: 10 is field 1, 18 field 2, 48 field 6 as a varint, 74 field
     * 9. With no list there is no mutable bit to track.
     */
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
            case 10: {
              // Invalid UTF-8 throws InvalidProtocolBufferException, like every string field here.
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
              // 48 = 6 × 8 + 0, a varint.
              isTest_ = input.readInt32();
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();
              secretKey_ = s;
              break;
            }
            case 64: {
              // 64 = 8 × 8 + 0, a varint.
              isLogo_ = input.readInt32();
              break;
            }
            case 74: {
              String s = input.readStringRequireUtf8();
              thirdUnitId_ = s;
              break;
            }
            default: {
              // Unknown tags are skipped. Only an end-group tag stops the loop early.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read entry rides on the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs whether or not parsing failed.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Interstitial.internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_descriptor;
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Interstitial.internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              StrategyArrDTO.class, StrategyArrDTO.Builder.class);
    }
    public static final int APPID_FIELD_NUMBER = 1;
    /**
     * String or ByteString, converted and cached on read like Data's strings.
     */
    private volatile Object appId_;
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
    public int getIsTest() {
      return isTest_;
    }
    public static final int SECRETKEY_FIELD_NUMBER = 7;
    private volatile Object secretKey_;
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
    public int getIsLogo() {
      return isLogo_;
    }
    public static final int THIRDUNITID_FIELD_NUMBER = 9;
    private volatile Object thirdUnitId_;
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
     * No required fields, so the first call stores 1 and later calls return at once.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;
      memoizedIsInitialized = 1;
      return true;
    }
    /**
     * Fields in number order, with "" and 0 left out.
     */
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
    /**
     * Stored on first call; -1 means not computed.
     */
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
        size += CodedOutputStream
          .computeInt32Size(6, isTest_);
      }
      if (!getSecretKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(7, secretKey_);
      }
      if (isLogo_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(8, isLogo_);
      }
      if (!getThirdUnitIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(9, thirdUnitId_);
      }
      memoizedSize = size;
      return size;
    }
    /**
     * Compares every field by value. Anything that is not a StrategyArrDTO goes to the
     * superclass's reflective comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof StrategyArrDTO)) {
        return super.equals(obj);
      }
      StrategyArrDTO other = (StrategyArrDTO) obj;
      if (!getAppId()
          .equals(other.getAppId())) return false;
      if (!getChannelIdentifier()
          .equals(other.getChannelIdentifier())) return false;
      if (!getAdsId()
          .equals(other.getAdsId())) return false;
      if (!getThirdAdsId()
          .equals(other.getThirdAdsId())) return false;
      if (!getThirdAppId()
          .equals(other.getThirdAppId())) return false;
      if (getIsTest()
          != other.getIsTest()) return false;
      if (!getSecretKey()
          .equals(other.getSecretKey())) return false;
      if (getIsLogo()
          != other.getIsLogo()) return false;
      if (!getThirdUnitId()
          .equals(other.getThirdUnitId())) return false;
      return true;
    }
    /**
     * 0 means not computed, so a real hash of 0 is recomputed each time.
     */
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
    /**
     * Every parseFrom form goes through PARSER. Malformed input throws
     * InvalidProtocolBufferException.
     */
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
    /**
     * Reads a varint length prefix first, and returns null at end of stream.
     */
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
    /**
     * The default instance gets a plain builder; anything else is merged in.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }
    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of StrategyArrDTO; build copies every field into a new message.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        StrategyArrDTOOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return Interstitial.internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_descriptor;
      }
      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return Interstitial.internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                StrategyArrDTO.class, Builder.class);
      }
      private Builder() {
        maybeForceBuilderInitialization();
      }
      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * This message holds no nested messages, so the flag leaves nothing to set up.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets all nine fields to "" or 0.
       */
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
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Interstitial.internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_descriptor;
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
      /**
       * Strings are passed on in whatever form the builder holds. Both forms are immutable, so
       * later sets do not reach the built entry.
       */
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
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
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
      /**
       * Only non-default fields of other are taken, so a "" or 0 there never clears a value here.
       */
      public Builder mergeFrom(StrategyArrDTO other) {
        // Merging the default instance would change nothing.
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
      /**
       * Merges one entry read from the input. The part read before a parse error is still merged,
       * then the error is rethrown.
       */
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
       * null throws NullPointerException; "" leaves the field unwritten.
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
      public Builder clearAppId() {
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      /**
       * Rejects bytes that are not valid UTF-8.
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
      public Builder setChannelIdentifier(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        channelIdentifier_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelIdentifier() {
        channelIdentifier_ = getDefaultInstance().getChannelIdentifier();
        onChanged();
        return this;
      }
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
      public Builder setAdsId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        adsId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdsId() {
        adsId_ = getDefaultInstance().getAdsId();
        onChanged();
        return this;
      }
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
      public Builder setThirdAdsId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        thirdAdsId_ = value;
        onChanged();
        return this;
      }
      public Builder clearThirdAdsId() {
        thirdAdsId_ = getDefaultInstance().getThirdAdsId();
        onChanged();
        return this;
      }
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
      public Builder setThirdAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        thirdAppId_ = value;
        onChanged();
        return this;
      }
      public Builder clearThirdAppId() {
        thirdAppId_ = getDefaultInstance().getThirdAppId();
        onChanged();
        return this;
      }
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
      public int getIsTest() {
        return isTest_;
      }
      /**
       * 0 keeps the field off the wire.
       */
      public Builder setIsTest(int value) {
        isTest_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsTest() {
        isTest_ = 0;
        onChanged();
        return this;
      }
      private Object secretKey_ = "";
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
      public Builder setSecretKey(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        secretKey_ = value;
        onChanged();
        return this;
      }
      public Builder clearSecretKey() {
        secretKey_ = getDefaultInstance().getSecretKey();
        onChanged();
        return this;
      }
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
      public int getIsLogo() {
        return isLogo_;
      }
      /**
       * 0 keeps the field off the wire.
       */
      public Builder setIsLogo(int value) {
        isLogo_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsLogo() {
        isLogo_ = 0;
        onChanged();
        return this;
      }
      private Object thirdUnitId_ = "";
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
      public Builder setThirdUnitId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
        thirdUnitId_ = value;
        onChanged();
        return this;
      }
      public Builder clearThirdUnitId() {
        thirdUnitId_ = getDefaultInstance().getThirdUnitId();
        onChanged();
        return this;
      }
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
      /**
       * Unknown fields handed to the builder are dropped.
       */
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
    /**
     * The shared empty entry; toBuilder and mergeFrom compare against it by identity.
     */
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
  /**
   * Set in the static block below, once the file descriptor has been built.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_fn_sdk_Response_interstitial_Data_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_fn_sdk_Response_interstitial_Data_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_fieldAccessorTable;
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The schema of both messages in serialized form. Its field names and numbers must match the
    // parsing cases and accessor tables in this file.
    String[] descriptorData = {
      "\n\022interstitial.proto\022 com.fn.sdk.Respons" +
      "e.interstitial\032\031google/protobuf/any.prot" +
      "o\"\223\002\n\004Data\022\022\n\nDynamicKey\030\001 \001(\t\022\032\n\022Strate" +
      "gyIdentifier\030\002 \001(\005\022\023\n\013StrategyStr\030\003 \001(\t\022" +
      "\026\n\016ParallelNumber\030\004 \001(\005\022\017\n\007OrderId\030\005 \001(\t" +
      "\022H\n\016StrategyArrDTO\030\006 \003(\01320.com.fn.sdk.Re" +
      "sponse.interstitial.StrategyArrDTO\022\021\n\tIs" +
      "Preload\030\007 \001(\005\022\016\n\006IsExt1\030\010 \001(\005\022\016\n\006IsExt2\030" +
      "\t \001(\005\022\016\n\006IsExt3\030\n \001(\t\022\020\n\010DataJson\030\013 \001(\t\"" +
      "\271\001\n\016StrategyArrDTO\022\r\n\005AppId\030\001 \001(\t\022\031\n\021Cha" +
      "nnelIdentifier\030\002 \001(\t\022\r\n\005AdsId\030\003 \001(\t\022\022\n\nT" +
      "hirdAdsId\030\004 \001(\t\022\022\n\nThirdAppId\030\005 \001(\t\022\016\n\006I" +
      "sTest\030\006 \001(\005\022\021\n\tSecretKey\030\007 \001(\t\022\016\n\006IsLogo" +
      "\030\010 \001(\005\022\023\n\013ThirdUnitId\030\t \001(\tb\006proto3"
    };
    // AnyProto's descriptor is passed as the one dependency. Building fails if a dependency the
    // schema names is missing.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          AnyProto.getDescriptor(),
        });
    // Message types are indexed in declaration order: Data at 0, StrategyArrDTO at 1.
    internal_static_com_fn_sdk_Response_interstitial_Data_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are in field-number order, 1 to 11. The table finds the get and set methods by these
    // names, so a rename breaks reflection.
    internal_static_com_fn_sdk_Response_interstitial_Data_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_fn_sdk_Response_interstitial_Data_descriptor,
        new String[] { "DynamicKey", "StrategyIdentifier", "StrategyStr", "ParallelNumber", "OrderId", "StrategyArrDTO", "IsPreload", "IsExt1", "IsExt2", "IsExt3", "DataJson", });
    internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Names are in field-number order, 1 to 9, and are bound the same way as Data's.
    internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_fn_sdk_Response_interstitial_StrategyArrDTO_descriptor,
        new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "IsTest", "SecretKey", "IsLogo", "ThirdUnitId", });
    AnyProto.getDescriptor();
  }
}
