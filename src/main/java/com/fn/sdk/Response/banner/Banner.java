/*
 * Defines two protobuf message types for a banner response, Data and StrategyArrDTO, with their
 * builders, parsers and the file descriptor that the protobuf runtime's reflection reads. A Data
 * holds scalar and string settings plus a repeated list of StrategyArrDTO entries. Data's parsing
 * constructor turns bytes into a Data and calls StrategyArrDTO.parser() for each nested entry.
 * Messages do not change once built: edits go through a Builder, whose buildPartial copies fields
 * into a new message, while toBuilder and mergeFrom copy them back. String fields hold either a
 * String or a ByteString and convert lazily on access. Both message types take their descriptors
 * from the static block at the end.
 */
package com.fn.sdk.Response.banner;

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
 * Holder class that cannot be instantiated; everything useful is a nested type or a static member,
 * and loading it runs the descriptor setup in the static block at the bottom.
 */
public final class Banner {
  private Banner() {}
  /**
   * The schema declares no extensions, so this adds nothing to the registry; callers can still
   * call it the same way for every schema file.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the lite overload; without it the call would resolve to this method again and
    // recurse forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by Data and Data.Builder, so code that only reads fields can accept
   * either a finished message or a builder in progress; string fields come as a String getter plus
   * a ByteString getter, and the repeated field has list, count, indexed and OrBuilder forms.
   */
  public interface DataOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string DynamicKey = 1;</code>
     * @return The dynamicKey.
     */
    String getDynamicKey();
    /**
     * <code>string DynamicKey = 1;</code>
     * @return The bytes for dynamicKey.
     */
    ByteString
        getDynamicKeyBytes();

    /**
     * <code>int32 StrategyIdentifier = 2;</code>
     * @return The strategyIdentifier.
     */
    int getStrategyIdentifier();

    /**
     * <code>string StrategyStr = 3;</code>
     * @return The strategyStr.
     */
    String getStrategyStr();
    /**
     * <code>string StrategyStr = 3;</code>
     * @return The bytes for strategyStr.
     */
    ByteString
        getStrategyStrBytes();

    /**
     * <code>int32 ParallelNumber = 4;</code>
     * @return The parallelNumber.
     */
    int getParallelNumber();

    /**
     * <code>string OrderId = 5;</code>
     * @return The orderId.
     */
    String getOrderId();
    /**
     * <code>string OrderId = 5;</code>
     * @return The bytes for orderId.
     */
    ByteString
        getOrderIdBytes();

    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    List<StrategyArrDTO> 
        getStrategyArrDTOList();
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    StrategyArrDTO getStrategyArrDTO(int index);
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    int getStrategyArrDTOCount();
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    List<? extends StrategyArrDTOOrBuilder> 
        getStrategyArrDTOOrBuilderList();
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
        int index);

    /**
     * <code>int32 IsPreload = 7;</code>
     * @return The isPreload.
     */
    int getIsPreload();

    /**
     * <code>int32 IsExt1 = 8;</code>
     * @return The isExt1.
     */
    int getIsExt1();

    /**
     * <code>int32 IsExt2 = 9;</code>
     * @return The isExt2.
     */
    int getIsExt2();

    /**
     * <code>string IsExt3 = 10;</code>
     * @return The isExt3.
     */
    String getIsExt3();
    /**
     * <code>string IsExt3 = 10;</code>
     * @return The bytes for isExt3.
     */
    ByteString
        getIsExt3Bytes();

    /**
     * <code>string DataJson = 11;</code>
     * @return The dataJson.
     */
    String getDataJson();
    /**
     * <code>string DataJson = 11;</code>
     * @return The bytes for dataJson.
     */
    ByteString
        getDataJsonBytes();
  }
  /**
   * Protobuf type {@code com.fn.sdk.Response.banner.Data}
   */
  public static final class Data extends
      GeneratedMessageV3 implements
      DataOrBuilder {
  /**
   * Immutable Data message: field values are set by a constructor, the parser or
   * Builder.buildPartial, and after that the string getters only swap between the String and
   * ByteString forms of the same text. The serialVersionUID is pinned to 0 so the serialized-class
   * identity stays fixed when members change.
   */
  private static final long serialVersionUID = 0L;
    /**
     * Bit flags of the message; buildPartial sets them to 0 on each new Data, unlike the builder's
     * own flags, which track list ownership.
     */
    private int bitField0_;
    // Use Data.newBuilder() to construct.
    private Data(GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial; the base constructor receives the builder, and
      // buildPartial then copies each field across by hand.
      super(builder);
    }
    /**
     * Sets proto3 defaults: empty strings, zero ints and the shared immutable empty list.
     * DEFAULT_INSTANCE and the parsing constructor both start from this state, so any field
     * missing from the input keeps its default.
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
     * Reports an empty set on every call; tags the parser does not recognise go to skipField and
     * are not stored, so re-serializing a parsed Data emits only the eleven declared fields.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads one Data from the stream until tag 0 (end of input) or an end-group tag. Each tag is
     * (field number << 3) | wire type, so DynamicKey, field 1 with length-delimited type 2,
     * arrives as 10, and StrategyIdentifier, field 2 with varint type 0, arrives as 16. A scalar
     * field seen twice keeps its last value; repeated entries accumulate in arrival order.
     */
    private Data(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Local flag word; bit 0x20 records that strategyArrDTO_ has been swapped for a fresh
      // ArrayList, so the shared empty list from the default constructor is never added to.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input is exhausted, and the first case turns that into loop
          // exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // readStringRequireUtf8 rejects malformed UTF-8 with InvalidProtocolBufferException,
              // which the catch below tags with the partly filled message.
              String s = input.readStringRequireUtf8();

              dynamicKey_ = s;
              break;
            }
            case 16: {

              // Tag 16 is field 2 as a varint; readInt32 keeps the low 32 bits, so a negative
              // value sent as a 10-byte varint reads back as the same negative int.
              strategyIdentifier_ = input.readInt32();
              break;
            }
            case 26: {
              // Tag 26 is field 3: 3 << 3 = 24, plus wire type 2 for a length-delimited string.
              String s = input.readStringRequireUtf8();

              strategyStr_ = s;
              break;
            }
            case 32: {

              // Tag 32 is field 4 (4 << 3 = 32) with varint wire type 0.
              parallelNumber_ = input.readInt32();
              break;
            }
            case 42: {
              // Tag 42 is field 5: 5 << 3 = 40, plus 2 for length-delimited.
              String s = input.readStringRequireUtf8();

              orderId_ = s;
              break;
            }
            case 50: {
              // Tag 50 is field 6, a length-delimited nested message. The first occurrence
              // replaces the immutable empty list with a private ArrayList and sets bit 0x20, so
              // later occurrences add to the same list.
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                strategyArrDTO_ = new ArrayList<StrategyArrDTO>();
                mutable_bitField0_ |= 0x00000020;
              }
              // Each entry is parsed by StrategyArrDTO's parser inside the length limit read from
              // the stream; an error in the entry propagates to the catch blocks here.
              strategyArrDTO_.add(
                  input.readMessage(StrategyArrDTO.parser(), extensionRegistry));
              break;
            }
            case 56: {

              // Tags 56, 64 and 72 are fields 7, 8 and 9 as varints: 7 << 3 = 56, 8 << 3 = 64, 9
              // << 3 = 72.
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
              // Tags 82 and 90 are fields 10 and 11, each (n << 3) | 2, so both are read as UTF-8
              // strings.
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
              // Unknown tags are skipped, and so is a known field number arriving with another
              // wire type, since its tag matches no case; skipField returns false on an end-group
              // tag, which ends this message.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message so Builder.mergeFrom can still merge whatever was read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are wrapped the same way, so the parser only ever throws
        // InvalidProtocolBufferException here.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure: a list this parse created is wrapped as unmodifiable,
        // so even a partial message exposes no list that can be edited; an untouched default list
        // is already immutable.
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
        }
        this.makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads a static field of the outer class, so the descriptor exists once Banner's static
      // block has run, which touching that field triggers.
      return internal_static_com_fn_sdk_Response_banner_Data_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The table maps each descriptor field to the accessors named in the static block;
      // ensureFieldAccessorsInitialized binds them by reflection on first use and returns the same
      // table afterwards.
      return internal_static_com_fn_sdk_Response_banner_Data_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Data.class, Builder.class);
    }

    /**
     * Field number constants match the tags in the parser: a tag is number << 3 | wire type.
     * dynamicKey_ holds a String or a ByteString and is volatile, so a form cached by one thread's
     * getter is seen whole by other threads.
     */
    public static final int DYNAMICKEY_FIELD_NUMBER = 1;
    private volatile Object dynamicKey_;
    /**
     * <code>string DynamicKey = 1;</code>
     * @return The dynamicKey.
     */
    @Override
    public String getDynamicKey() {
      // Returns the String form. When the field holds a ByteString, stored by getDynamicKeyBytes
      // or by a builder's setDynamicKeyBytes, it decodes it as UTF-8 once and caches the String in
      // the field, so later calls skip the decoding.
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
     * @return The bytes for dynamicKey.
     */
    @Override
    public ByteString
        getDynamicKeyBytes() {
      // Mirror of the String getter: encodes the String as UTF-8 and caches the ByteString in the
      // same field, replacing the String. writeTo and getSerializedSize call this form, so after
      // one write the bytes are ready for the next.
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
     * @return The strategyIdentifier.
     */
    @Override
    public int getStrategyIdentifier() {
      return strategyIdentifier_;
    }

    public static final int STRATEGYSTR_FIELD_NUMBER = 3;
    /**
     * StrategyStr is stored like DynamicKey: one Object field holding whichever of String or
     * ByteString was produced last.
     */
    private volatile Object strategyStr_;
    /**
     * <code>string StrategyStr = 3;</code>
     * @return The strategyStr.
     */
    @Override
    public String getStrategyStr() {
      // Decodes a cached ByteString once and keeps the String; a field that already holds a String
      // returns it unchanged.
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
     * @return The bytes for strategyStr.
     */
    @Override
    public ByteString
        getStrategyStrBytes() {
      // Encodes to UTF-8 and caches the result; an empty String gives an empty ByteString, which
      // writeTo treats as absent.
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
     * @return The parallelNumber.
     */
    @Override
    public int getParallelNumber() {
      return parallelNumber_;
    }

    public static final int ORDERID_FIELD_NUMBER = 5;
    private volatile Object orderId_;
    /**
     * <code>string OrderId = 5;</code>
     * @return The orderId.
     */
    @Override
    public String getOrderId() {
      // Same lazy String conversion for OrderId, field 5.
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
     * @return The bytes for orderId.
     */
    @Override
    public ByteString
        getOrderIdBytes() {
      // Same lazy byte conversion for OrderId; reading the String and the bytes alternately
      // converts on each switch, because only one form is kept.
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
    /**
     * Each path that sets this list leaves it unmodifiable: Collections.emptyList by default, an
     * unmodifiableList after parsing, or the list frozen and handed over by buildPartial.
     */
    private List<StrategyArrDTO> strategyArrDTO_;
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    @Override
    public List<StrategyArrDTO> getStrategyArrDTOList() {
      // Returns the stored list itself, not a copy; since it is unmodifiable, callers cannot
      // change the message through it.
      return strategyArrDTO_;
    }
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    @Override
    public List<? extends StrategyArrDTOOrBuilder> 
        getStrategyArrDTOOrBuilderList() {
      // The same list typed as OrBuilders; a built StrategyArrDTO already implements
      // StrategyArrDTOOrBuilder, so no conversion is needed.
      return strategyArrDTO_;
    }
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    @Override
    public int getStrategyArrDTOCount() {
      // Zero for the default and for any Data whose input had no field-6 records.
      return strategyArrDTO_.size();
    }
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    @Override
    public StrategyArrDTO getStrategyArrDTO(int index) {
      // The list checks the index; outside 0..count-1 it throws IndexOutOfBoundsException.
      return strategyArrDTO_.get(index);
    }
    /**
     * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
     */
    @Override
    public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
        int index) {
      return strategyArrDTO_.get(index);
    }

    public static final int ISPRELOAD_FIELD_NUMBER = 7;
    /**
     * The int32 fields default to 0, and 0 is also the value writeTo leaves out, so an explicit 0
     * and a missing field read back the same.
     */
    private int isPreload_;
    /**
     * <code>int32 IsPreload = 7;</code>
     * @return The isPreload.
     */
    @Override
    public int getIsPreload() {
      return isPreload_;
    }

    public static final int ISEXT1_FIELD_NUMBER = 8;
    private int isExt1_;
    /**
     * <code>int32 IsExt1 = 8;</code>
     * @return The isExt1.
     */
    @Override
    public int getIsExt1() {
      return isExt1_;
    }

    public static final int ISEXT2_FIELD_NUMBER = 9;
    private int isExt2_;
    /**
     * <code>int32 IsExt2 = 9;</code>
     * @return The isExt2.
     */
    @Override
    public int getIsExt2() {
      return isExt2_;
    }

    public static final int ISEXT3_FIELD_NUMBER = 10;
    /**
     * IsExt3 is a string field despite the Is prefix, stored as a String or ByteString like the
     * others.
     */
    private volatile Object isExt3_;
    /**
     * <code>string IsExt3 = 10;</code>
     * @return The isExt3.
     */
    @Override
    public String getIsExt3() {
      // Returns the cached String or decodes and caches a ByteString held from an earlier bytes
      // access.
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
     * @return The bytes for isExt3.
     */
    @Override
    public ByteString
        getIsExt3Bytes() {
      // Encodes and caches the UTF-8 bytes of field 10 for writeTo and getSerializedSize.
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
    /**
     * DataJson holds its text as an ordinary string field; no JSON handling happens in this class.
     */
    private volatile Object dataJson_;
    /**
     * <code>string DataJson = 11;</code>
     * @return The dataJson.
     */
    @Override
    public String getDataJson() {
      // Lazy decoding of field 11, caching the String in place of the ByteString.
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
     * @return The bytes for dataJson.
     */
    @Override
    public ByteString
        getDataJsonBytes() {
      // Lazy encoding of field 11; an empty value yields empty bytes, which writeTo and
      // getSerializedSize skip.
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
     * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // Data has no required fields, so nothing is checked and the first call stores 1 and returns
      // true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes fields in ascending number and skips proto3 defaults, so empty strings and zero
      // ints cost no bytes. The bytes getter runs first, so the emptiness test and writeString
      // both use cached UTF-8 bytes instead of encoding twice.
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
      // One tag-and-length record per entry, in list order; an empty list writes nothing, and an
      // entry with only default fields still writes a record of length 0.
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
      // memoizedSize stays -1 until computed; the message does not change, so the first result is
      // cached for later calls.
      int size = memoizedSize;
      if (size != -1) return size;

      // Example: DynamicKey "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4;
      // StrategyIdentifier 5 costs 1 + 1 = 2; StrategyIdentifier -1 costs 1 + 10, because negative
      // int32 values are encoded as 10-byte varints. A default Data adds nothing and has size 0.
      size = 0;
      if (!getDynamicKeyBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, dynamicKey_);
      }
      if (strategyIdentifier_ != 0) {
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
      // Each entry adds its tag byte, its length prefix and its own serialized size, which the
      // nested message memoizes in turn.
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

    @Override
    public boolean equals(final Object obj) {
      // Same reference is equal at once; an object that is not a Data is left to the base class's
      // equals.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Data)) {
        return super.equals(obj);
      }
      Data other = (Data) obj;

      // Strings are compared through the String getters, so a side holding a ByteString and one
      // holding a String still compare equal when the text matches; the list comparison is element
      // by element in order, using StrategyArrDTO.equals.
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

    @Override
    public int hashCode() {
      // memoizedHashCode 0 means not computed yet; a hash that really comes out 0 is recomputed on
      // each call but stays the same.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field's number with 37 and its value with 53, then the
      // unknown fields with 29. Field 6 is mixed only when non-empty, so an empty list hashes like
      // a default one; because equals and hashCode use the same getters, equal messages get equal
      // hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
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
      // ByteString and byte[] overloads delegate to PARSER and throw
      // InvalidProtocolBufferException on malformed data, including input that ends in the middle
      // of a field.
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
      // InputStream overloads go through parseWithIOException, so a plain read failure surfaces as
      // IOException and not as a protocol error.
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
      // Reads a varint length first, then exactly that many bytes, so several messages can be read
      // back to back from one stream; it returns null when the stream is already at its end.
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
      // Reads from the stream's current position; the caller keeps ownership of the stream.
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
     * DEFAULT_INSTANCE.toBuilder() takes the short path and returns a fresh empty builder with no
     * merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Data prototype) {
      // Copies the prototype into a fresh builder through mergeFrom(Data), so only non-default
      // fields are copied and the entry list is shared until the first edit.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // For the default instance nothing needs merging; for any other message every non-default
      // field is copied into the new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Builder bound to a parent builder, used when the runtime edits a Data nested inside
      // another message; onChanged in it then reports to that parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fn.sdk.Response.banner.Data}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        DataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Mutable counterpart of Data. Scalar and string fields are plain fields; the repeated
        // field lives either in strategyArrDTO_ or, once nested builders are requested, in
        // strategyArrDTOBuilder_, and every list method first checks which store is active.
        return internal_static_com_fn_sdk_Response_banner_Data_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_com_fn_sdk_Response_banner_Data_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Data.class, Builder.class);
      }

      // Construct using Data.newBuilder()
      private Builder() {
        // Private: builders come from newBuilder, toBuilder or newBuilderForType.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        // The parent link lets onChanged mark the enclosing builder as changed too.
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime's alwaysUseFieldBuilders flag is on, the repeated-field builder is
        // created at once; otherwise it is made only when a method needs it.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getStrategyArrDTOFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Resets every field to its default. The repeated field is emptied in whichever store is
        // active: list mode drops back to the shared empty list and clears bit 0x20, while
        // field-builder mode empties the field builder and keeps it.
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
        return internal_static_com_fn_sdk_Response_banner_Data_descriptor;
      }

      @Override
      public Data getDefaultInstanceForType() {
        return Data.getDefaultInstance();
      }

      @Override
      public Data build() {
        // isInitialized is always true for Data, so the uninitialized branch is never taken and
        // build returns the same as buildPartial.
        Data result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Data buildPartial() {
        // Copies each field into a new Data; string fields pass over whichever String or
        // ByteString object the builder holds, and both types are immutable, so the builder and
        // the message can share them.
        Data result = new Data(this);
        result.dynamicKey_ = dynamicKey_;
        result.strategyIdentifier_ = strategyIdentifier_;
        result.strategyStr_ = strategyStr_;
        result.parallelNumber_ = parallelNumber_;
        result.orderId_ = orderId_;
        // In list mode a list this builder made mutable is wrapped unmodifiable and bit 0x20
        // cleared. The message and the builder then share one list, and the next builder edit
        // copies it in ensureStrategyArrDTOIsMutable, so the built message never changes
        // afterwards.
        if (strategyArrDTOBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            strategyArrDTO_ = Collections.unmodifiableList(strategyArrDTO_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.strategyArrDTO_ = strategyArrDTO_;
        } else {
          // In field-builder mode the field builder produces an immutable list of built entries.
          result.strategyArrDTO_ = strategyArrDTOBuilder_.build();
        }
        result.isPreload_ = isPreload_;
        result.isExt1_ = isExt1_;
        result.isExt2_ = isExt2_;
        result.isExt3_ = isExt3_;
        result.dataJson_ = dataJson_;
        // Only the new message's flags are reset; the builder keeps its own bits.
        result.bitField0_ = 0;
        // Marks the builder clean, so the next onChanged reports the change to a parent builder
        // again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // This and the next overrides only call the base versions; they narrow the return type to
        // Builder so calls can be chained.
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
        // A Data is merged field by field in the overload below; any other message type is handed
        // to the base merge, which works through descriptors.
        if (other instanceof Data) {
          return mergeFrom((Data)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Data other) {
        // Merging the default instance changes nothing. Otherwise non-empty strings and non-zero
        // ints from other overwrite this builder's values, and empty or zero ones leave them.
        // Example: this has OrderId "a"; other has OrderId "" and IsPreload 1; the result keeps
        // OrderId "a" and sets IsPreload to 1.
        if (other == Data.getDefaultInstance()) return this;
        if (!other.getDynamicKey().isEmpty()) {
          // Copies the raw field object, keeping whichever String or ByteString form other had
          // cached, with no conversion.
          dynamicKey_ = other.dynamicKey_;
          onChanged();
        }
        if (other.getStrategyIdentifier() != 0) {
          // Goes through the setter, which also calls onChanged.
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
        // Entries are appended, never replaced. If this builder's list is empty it takes other's
        // immutable list and clears bit 0x20, so nothing is copied until the next edit.
        if (strategyArrDTOBuilder_ == null) {
          if (!other.strategyArrDTO_.isEmpty()) {
            if (strategyArrDTO_.isEmpty()) {
              strategyArrDTO_ = other.strategyArrDTO_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              // A non-empty list may be shared with a built message or another Data, so it is
              // first copied into a private ArrayList and then extended.
              ensureStrategyArrDTOIsMutable();
              strategyArrDTO_.addAll(other.strategyArrDTO_);
            }
            onChanged();
          }
        } else {
          if (!other.strategyArrDTO_.isEmpty()) {
            // With a field builder active but empty, the builder is disposed and other's list is
            // adopted like in list mode, then a field builder is recreated only if the runtime
            // flag demands it; a non-empty field builder simply gets other's entries appended.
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
        // Called even when nothing above changed.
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
        // Parses a whole Data, then merges it. On a parse error the partial message is still
        // merged before the exception is rethrown, so fields read before the failure stay in this
        // builder; unwrapIOException rethrows the original IOException when the error wrapped one.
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
      /**
       * Only bit 0x20 is used: it is set while strategyArrDTO_ is a private ArrayList this builder
       * may change in place.
       */
      private int bitField0_;

      /**
       * String or ByteString, like the message field, but not volatile, unlike the message field.
       */
      private Object dynamicKey_ = "";
      /**
       * <code>string DynamicKey = 1;</code>
       * @return The dynamicKey.
       */
      public String getDynamicKey() {
        // Same decode-and-cache as in Data, with the branches in reverse order.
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
       * @return The bytes for dynamicKey.
       */
      public ByteString
          getDynamicKeyBytes() {
        // Encodes and caches the bytes; buildPartial then passes the ByteString to the message as
        // is.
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
       * @param value The dynamicKey to set.
       * @return This builder for chaining.
       */
      public Builder setDynamicKey(
          String value) {
        // Null is rejected with NullPointerException; the empty string is accepted and has the
        // same effect as clearing, since writeTo leaves empty strings out.
        if (value == null) {
    throw new NullPointerException();
  }
  
        dynamicKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string DynamicKey = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDynamicKey() {
        
        // Takes the default instance's value, the empty string set by Data's private constructor.
        dynamicKey_ = getDefaultInstance().getDynamicKey();
        onChanged();
        return this;
      }
      /**
       * <code>string DynamicKey = 1;</code>
       * @param value The bytes for dynamicKey to set.
       * @return This builder for chaining.
       */
      public Builder setDynamicKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 keeps invalid UTF-8 out of the field, so the String getters always have
  // text to decode.
  checkByteStringIsUtf8(value);
        
        dynamicKey_ = value;
        onChanged();
        return this;
      }

      /**
       * Plain int; 0 is both the initial value and what clear restores.
       */
      private int strategyIdentifier_ ;
      /**
       * <code>int32 StrategyIdentifier = 2;</code>
       * @return The strategyIdentifier.
       */
      @Override
      public int getStrategyIdentifier() {
        return strategyIdentifier_;
      }
      /**
       * <code>int32 StrategyIdentifier = 2;</code>
       * @param value The strategyIdentifier to set.
       * @return This builder for chaining.
       */
      public Builder setStrategyIdentifier(int value) {
        
        // Any int is accepted; storing 0 has the same effect on output as clearing, because
        // writeTo omits zero ints.
        strategyIdentifier_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 StrategyIdentifier = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearStrategyIdentifier() {
        
        strategyIdentifier_ = 0;
        onChanged();
        return this;
      }

      private Object strategyStr_ = "";
      /**
       * <code>string StrategyStr = 3;</code>
       * @return The strategyStr.
       */
      public String getStrategyStr() {
        // Lazy String conversion for StrategyStr inside the builder.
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
       * @return The bytes for strategyStr.
       */
      public ByteString
          getStrategyStrBytes() {
        // Encodes StrategyStr as UTF-8 and keeps the ByteString in place of the String.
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
       * @param value The strategyStr to set.
       * @return This builder for chaining.
       */
      public Builder setStrategyStr(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null throws NullPointerException before the field is touched, so a failed call leaves
        // the old value.
        strategyStr_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string StrategyStr = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearStrategyStr() {
        
        // Resets to the empty string from the default instance.
        strategyStr_ = getDefaultInstance().getStrategyStr();
        onChanged();
        return this;
      }
      /**
       * <code>string StrategyStr = 3;</code>
       * @param value The bytes for strategyStr to set.
       * @return This builder for chaining.
       */
      public Builder setStrategyStrBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes are checked as UTF-8 before they are stored.
  checkByteStringIsUtf8(value);
        
        strategyStr_ = value;
        onChanged();
        return this;
      }

      private int parallelNumber_ ;
      /**
       * <code>int32 ParallelNumber = 4;</code>
       * @return The parallelNumber.
       */
      @Override
      public int getParallelNumber() {
        return parallelNumber_;
      }
      /**
       * <code>int32 ParallelNumber = 4;</code>
       * @param value The parallelNumber to set.
       * @return This builder for chaining.
       */
      public Builder setParallelNumber(int value) {
        
        // Stored as given, negative values included; a negative int32 costs ten bytes on the wire.
        parallelNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 ParallelNumber = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearParallelNumber() {
        
        parallelNumber_ = 0;
        onChanged();
        return this;
      }

      private Object orderId_ = "";
      /**
       * <code>string OrderId = 5;</code>
       * @return The orderId.
       */
      public String getOrderId() {
        // Decodes a ByteString value of OrderId once and caches the String.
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
       * @return The bytes for orderId.
       */
      public ByteString
          getOrderIdBytes() {
        // Caches the UTF-8 bytes of OrderId.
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
       * @param value The orderId to set.
       * @return This builder for chaining.
       */
      public Builder setOrderId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Rejects null; any other String, including the empty one, replaces the value.
        orderId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string OrderId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearOrderId() {
        
        // Restores the empty default.
        orderId_ = getDefaultInstance().getOrderId();
        onChanged();
        return this;
      }
      /**
       * <code>string OrderId = 5;</code>
       * @param value The bytes for orderId to set.
       * @return This builder for chaining.
       */
      public Builder setOrderIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as the other bytes setters.
  checkByteStringIsUtf8(value);
        
        orderId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; only ensureStrategyArrDTOIsMutable swaps it for
       * a private ArrayList, and it is set to null once strategyArrDTOBuilder_ takes over.
       */
      private List<StrategyArrDTO> strategyArrDTO_ =
        Collections.emptyList();
      /**
       * Copy-on-write: with bit 0x20 clear the current list may be shared, being the empty
       * default, another message's list or one handed to a built message, so it is copied into a
       * new ArrayList and the bit set before any edit.
       */
      private void ensureStrategyArrDTOIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          strategyArrDTO_ = new ArrayList<StrategyArrDTO>(strategyArrDTO_);
          bitField0_ |= 0x00000020;
         }
      }

      /**
       * Null until nested builders are needed; once created it owns the entries and the list field
       * is no longer read.
       */
      private RepeatedFieldBuilderV3<
          StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder> strategyArrDTOBuilder_;

      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public List<StrategyArrDTO> getStrategyArrDTOList() {
        // In list mode a read-only view of the current list, not a copy; in field-builder mode the
        // field builder's list of built messages.
        if (strategyArrDTOBuilder_ == null) {
          return Collections.unmodifiableList(strategyArrDTO_);
        } else {
          return strategyArrDTOBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public int getStrategyArrDTOCount() {
        // Counts whichever store is active; both are empty for a new builder.
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.size();
        } else {
          return strategyArrDTOBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public StrategyArrDTO getStrategyArrDTO(int index) {
        // In field-builder mode this builds the entry at index from its nested builder if one was
        // opened.
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.get(index);
        } else {
          return strategyArrDTOBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder setStrategyArrDTO(
          int index, StrategyArrDTO value) {
        // List mode rejects null here; field-builder mode leaves the check to setMessage. The
        // index must lie in 0..count-1.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder setStrategyArrDTO(
          int index, StrategyArrDTO.Builder builderForValue) {
        // The given builder is built at once; later changes to that builder do not reach this
        // list.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder addStrategyArrDTO(StrategyArrDTO value) {
        // Appends at the end; the mutable copy is made first, so a list shared with a built
        // message is left as it was.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder addStrategyArrDTO(
          int index, StrategyArrDTO value) {
        // index may run from 0 to count; count appends, and anything outside throws
        // IndexOutOfBoundsException.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder addStrategyArrDTO(
          StrategyArrDTO.Builder builderForValue) {
        // Builds the passed builder now and appends the resulting message.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder addStrategyArrDTO(
          int index, StrategyArrDTO.Builder builderForValue) {
        // Builds the passed builder and inserts the message at index, shifting later entries up.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder addAllStrategyArrDTO(
          Iterable<? extends StrategyArrDTO> values) {
        // Makes the list private, then appends each element of values in iteration order.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder clearStrategyArrDTO() {
        // List mode returns to the shared empty list and clears bit 0x20 instead of emptying in
        // place, so a list shared with a built message keeps its entries.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public Builder removeStrategyArrDTO(int index) {
        // Removes the entry at index and shifts later ones down; the list is made private first.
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
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public StrategyArrDTO.Builder getStrategyArrDTOBuilder(
          int index) {
        // Switches this builder to field-builder mode for good, so edits made through the returned
        // nested builder show up when this Data.Builder is built.
        return getStrategyArrDTOFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public StrategyArrDTOOrBuilder getStrategyArrDTOOrBuilder(
          int index) {
        // Returns the stored message in list mode, or the nested builder when one is open in
        // field-builder mode.
        if (strategyArrDTOBuilder_ == null) {
          return strategyArrDTO_.get(index);  } else {
          return strategyArrDTOBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public List<? extends StrategyArrDTOOrBuilder> 
           getStrategyArrDTOOrBuilderList() {
        // Field-builder mode returns its mixed list of builders and messages; list mode a
        // read-only view.
        if (strategyArrDTOBuilder_ != null) {
          return strategyArrDTOBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(strategyArrDTO_);
        }
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public StrategyArrDTO.Builder addStrategyArrDTOBuilder() {
        // Appends a default entry, returns its builder for in-place editing and forces
        // field-builder mode.
        return getStrategyArrDTOFieldBuilder().addBuilder(
            StrategyArrDTO.getDefaultInstance());
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public StrategyArrDTO.Builder addStrategyArrDTOBuilder(
          int index) {
        // Inserts a default entry at index and returns its builder; index may equal count.
        return getStrategyArrDTOFieldBuilder().addBuilder(
            index, StrategyArrDTO.getDefaultInstance());
      }
      /**
       * <code>repeated .com.fn.sdk.Response.banner.StrategyArrDTO StrategyArrDTO = 6;</code>
       */
      public List<StrategyArrDTO.Builder> 
           getStrategyArrDTOBuilderList() {
        // Opens a builder for every entry, forcing field-builder mode.
        return getStrategyArrDTOFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          StrategyArrDTO, StrategyArrDTO.Builder, StrategyArrDTOOrBuilder> 
          getStrategyArrDTOFieldBuilder() {
        // Created once and seeded with the current list; the second argument tells it whether the
        // list is already a private copy it may edit, the parent lets nested edits mark this
        // builder changed, and isClean passes this builder's clean state. The list field is then
        // nulled so no method reads a stale copy.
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

      /**
       * IsPreload, IsExt1 and IsExt2 follow the StrategyIdentifier pattern: a plain int, any value
       * accepted by the setter, and clear resets it to 0.
       */
      private int isPreload_ ;
      /**
       * <code>int32 IsPreload = 7;</code>
       * @return The isPreload.
       */
      @Override
      public int getIsPreload() {
        return isPreload_;
      }
      /**
       * <code>int32 IsPreload = 7;</code>
       * @param value The isPreload to set.
       * @return This builder for chaining.
       */
      public Builder setIsPreload(int value) {
        
        // Stores the value and reports the change; zero is written out the same as unset.
        isPreload_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 IsPreload = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsPreload() {
        
        isPreload_ = 0;
        onChanged();
        return this;
      }

      private int isExt1_ ;
      /**
       * <code>int32 IsExt1 = 8;</code>
       * @return The isExt1.
       */
      @Override
      public int getIsExt1() {
        return isExt1_;
      }
      /**
       * <code>int32 IsExt1 = 8;</code>
       * @param value The isExt1 to set.
       * @return This builder for chaining.
       */
      public Builder setIsExt1(int value) {
        
        // Same plain-int setter as for IsPreload.
        isExt1_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 IsExt1 = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsExt1() {
        
        isExt1_ = 0;
        onChanged();
        return this;
      }

      private int isExt2_ ;
      /**
       * <code>int32 IsExt2 = 9;</code>
       * @return The isExt2.
       */
      @Override
      public int getIsExt2() {
        return isExt2_;
      }
      /**
       * <code>int32 IsExt2 = 9;</code>
       * @param value The isExt2 to set.
       * @return This builder for chaining.
       */
      public Builder setIsExt2(int value) {
        
        // Same plain-int setter; the value is copied into the message by buildPartial.
        isExt2_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 IsExt2 = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsExt2() {
        
        isExt2_ = 0;
        onChanged();
        return this;
      }

      /**
       * IsExt3 is kept as a String or ByteString, like the other string fields.
       */
      private Object isExt3_ = "";
      /**
       * <code>string IsExt3 = 10;</code>
       * @return The isExt3.
       */
      public String getIsExt3() {
        // Decodes and caches IsExt3 when the field holds bytes.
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
       * @return The bytes for isExt3.
       */
      public ByteString
          getIsExt3Bytes() {
        // Encodes and caches IsExt3 when the field holds a String.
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
       * @param value The isExt3 to set.
       * @return This builder for chaining.
       */
      public Builder setIsExt3(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; the empty string clears the field in effect.
        isExt3_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string IsExt3 = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsExt3() {
        
        // Resets IsExt3 to the default empty string.
        isExt3_ = getDefaultInstance().getIsExt3();
        onChanged();
        return this;
      }
      /**
       * <code>string IsExt3 = 10;</code>
       * @param value The bytes for isExt3 to set.
       * @return This builder for chaining.
       */
      public Builder setIsExt3Bytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Checks the bytes are valid UTF-8 before keeping them.
  checkByteStringIsUtf8(value);
        
        isExt3_ = value;
        onChanged();
        return this;
      }

      private Object dataJson_ = "";
      /**
       * <code>string DataJson = 11;</code>
       * @return The dataJson.
       */
      public String getDataJson() {
        // Lazy String conversion for DataJson; the text is not parsed as JSON here.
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
       * @return The bytes for dataJson.
       */
      public ByteString
          getDataJsonBytes() {
        // Lazy byte conversion for DataJson.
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
       * @param value The dataJson to set.
       * @return This builder for chaining.
       */
      public Builder setDataJson(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stores the String as given after the null check; no content checks are made.
        dataJson_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string DataJson = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearDataJson() {
        
        // Restores the empty default for DataJson.
        dataJson_ = getDefaultInstance().getDataJson();
        onChanged();
        return this;
      }
      /**
       * <code>string DataJson = 11;</code>
       * @param value The bytes for dataJson to set.
       * @return This builder for chaining.
       */
      public Builder setDataJsonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The UTF-8 check runs before the field is replaced, so a rejected call leaves the old bytes.
  checkByteStringIsUtf8(value);
        
        dataJson_ = value;
        onChanged();
        return this;
      }
      /**
       * Ignores the given set and returns this builder as it was, matching Data.getUnknownFields,
       * which reports an empty set.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Likewise ignores the given set and leaves the builder unchanged.
        return this;
      }

    }

    /**
     * Shared default built once by the static block; newBuilder, toBuilder and mergeFrom compare
     * against it by reference.
     */
    private static final Data DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Data();
    }

    public static Data getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds a Data with the parsing constructor; the AbstractParser parseFrom
     * methods call it and then check the result is initialized, which always holds here.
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

    /**
     * Hands out the single PARSER instance, so every parse of this type goes through the same
     * parsing constructor.
     */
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
   * Read-only view shared by StrategyArrDTO and its Builder: seven string fields with String and
   * ByteString getters, and two int32 fields.
   */
  public interface StrategyArrDTOOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string AppId = 1;</code>
     * @return The appId.
     */
    String getAppId();
    /**
     * <code>string AppId = 1;</code>
     * @return The bytes for appId.
     */
    ByteString
        getAppIdBytes();

    /**
     * <code>string ChannelIdentifier = 2;</code>
     * @return The channelIdentifier.
     */
    String getChannelIdentifier();
    /**
     * <code>string ChannelIdentifier = 2;</code>
     * @return The bytes for channelIdentifier.
     */
    ByteString
        getChannelIdentifierBytes();

    /**
     * <code>string AdsId = 3;</code>
     * @return The adsId.
     */
    String getAdsId();
    /**
     * <code>string AdsId = 3;</code>
     * @return The bytes for adsId.
     */
    ByteString
        getAdsIdBytes();

    /**
     * <code>string ThirdAdsId = 4;</code>
     * @return The thirdAdsId.
     */
    String getThirdAdsId();
    /**
     * <code>string ThirdAdsId = 4;</code>
     * @return The bytes for thirdAdsId.
     */
    ByteString
        getThirdAdsIdBytes();

    /**
     * <code>string ThirdAppId = 5;</code>
     * @return The thirdAppId.
     */
    String getThirdAppId();
    /**
     * <code>string ThirdAppId = 5;</code>
     * @return The bytes for thirdAppId.
     */
    ByteString
        getThirdAppIdBytes();

    /**
     * <code>int32 IsTest = 6;</code>
     * @return The isTest.
     */
    int getIsTest();

    /**
     * <code>string SecretKey = 7;</code>
     * @return The secretKey.
     */
    String getSecretKey();
    /**
     * <code>string SecretKey = 7;</code>
     * @return The bytes for secretKey.
     */
    ByteString
        getSecretKeyBytes();

    /**
     * <code>int32 IsLogo = 8;</code>
     * @return The isLogo.
     */
    int getIsLogo();

    /**
     * <code>string ThirdUnitId = 9;</code>
     * @return The thirdUnitId.
     */
    String getThirdUnitId();
    /**
     * <code>string ThirdUnitId = 9;</code>
     * @return The bytes for thirdUnitId.
     */
    ByteString
        getThirdUnitIdBytes();
  }
  /**
   * Protobuf type {@code com.fn.sdk.Response.banner.StrategyArrDTO}
   */
  public static final class StrategyArrDTO extends
      GeneratedMessageV3 implements
      StrategyArrDTOOrBuilder {
  /**
   * Immutable message for one strategy entry: nine fields, seven strings and two int32s, with the
   * same String/ByteString storage and proto3 default rules as Data, and no repeated or nested
   * fields.
   */
  private static final long serialVersionUID = 0L;
    // Use StrategyArrDTO.newBuilder() to construct.
    private StrategyArrDTO(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Proto3 defaults for all nine fields; DEFAULT_INSTANCE and the parsing constructor start from
     * here.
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
      // Empty on every call; unknown tags in the input are skipped by the parser and not kept.
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Same loop as Data's but with no list, so there is no flag tracking and each tag overwrites
     * one field. Tags 10, 18, 26, 34, 42, 58 and 74 are string fields 1 to 5, 7 and 9, each (n <<
     * 3) | 2; 48 and 64 are int32 fields 6 and 8, each n << 3.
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
            default: {
              // Skips unknown tags and known numbers with another wire type; false from skipField
              // ends this entry.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Errors carry the partial entry; inside a Data parse they propagate out through Data's
        // own catch blocks.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The second message type of the file descriptor, at index 1.
      return internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the nine field names from the static block to this class's accessors on first use.
      return internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              StrategyArrDTO.class, Builder.class);
    }

    public static final int APPID_FIELD_NUMBER = 1;
    /**
     * AppId is stored as a String or ByteString and converted on demand, like Data's strings.
     */
    private volatile Object appId_;
    /**
     * <code>string AppId = 1;</code>
     * @return The appId.
     */
    @Override
    public String getAppId() {
      // Returns a cached String or decodes and caches a ByteString.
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
     * @return The bytes for appId.
     */
    @Override
    public ByteString
        getAppIdBytes() {
      // Encodes and caches AppId's bytes for writing and sizing.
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
     * @return The channelIdentifier.
     */
    @Override
    public String getChannelIdentifier() {
      // Same lazy decoding for ChannelIdentifier, field 2.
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
     * @return The bytes for channelIdentifier.
     */
    @Override
    public ByteString
        getChannelIdentifierBytes() {
      // Same lazy encoding for ChannelIdentifier.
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
     * @return The adsId.
     */
    @Override
    public String getAdsId() {
      // Lazy decoding for AdsId, field 3.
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
     * @return The bytes for adsId.
     */
    @Override
    public ByteString
        getAdsIdBytes() {
      // Lazy encoding for AdsId.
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
     * @return The thirdAdsId.
     */
    @Override
    public String getThirdAdsId() {
      // Lazy decoding for ThirdAdsId, field 4.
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
     * @return The bytes for thirdAdsId.
     */
    @Override
    public ByteString
        getThirdAdsIdBytes() {
      // Lazy encoding for ThirdAdsId.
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
     * @return The thirdAppId.
     */
    @Override
    public String getThirdAppId() {
      // Lazy decoding for ThirdAppId, field 5.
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
     * @return The bytes for thirdAppId.
     */
    @Override
    public ByteString
        getThirdAppIdBytes() {
      // Lazy encoding for ThirdAppId.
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
    /**
     * IsTest and IsLogo are plain int32 fields; zero doubles as unset.
     */
    private int isTest_;
    /**
     * <code>int32 IsTest = 6;</code>
     * @return The isTest.
     */
    @Override
    public int getIsTest() {
      return isTest_;
    }

    public static final int SECRETKEY_FIELD_NUMBER = 7;
    /**
     * SecretKey is stored and serialized like the other string fields, with no special handling in
     * this class.
     */
    private volatile Object secretKey_;
    /**
     * <code>string SecretKey = 7;</code>
     * @return The secretKey.
     */
    @Override
    public String getSecretKey() {
      // Lazy decoding for field 7.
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
     * @return The bytes for secretKey.
     */
    @Override
    public ByteString
        getSecretKeyBytes() {
      // Lazy encoding for field 7.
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
     * @return The isLogo.
     */
    @Override
    public int getIsLogo() {
      return isLogo_;
    }

    public static final int THIRDUNITID_FIELD_NUMBER = 9;
    private volatile Object thirdUnitId_;
    /**
     * <code>string ThirdUnitId = 9;</code>
     * @return The thirdUnitId.
     */
    @Override
    public String getThirdUnitId() {
      // Lazy decoding for ThirdUnitId, field 9.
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
     * @return The bytes for thirdUnitId.
     */
    @Override
    public ByteString
        getThirdUnitIdBytes() {
      // Lazy encoding for ThirdUnitId.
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
     * Cache for isInitialized, same encoding as in Data.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No required fields, so the first call stores 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes fields 1 to 9 in order, skipping empty strings and zero ints. An entry with only
      // default values writes zero bytes here, yet Data still emits it as a field-6 record of
      // length 0, so the number of entries survives a round trip.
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
      // Cached after the first computation, like Data's size.
      int size = memoizedSize;
      if (size != -1) return size;

      // Example: AppId "x" costs 1 tag + 1 length + 1 data byte = 3; IsTest 1 costs 2; a default
      // entry costs 0, so inside a Data it takes only the 2 bytes of tag 50 and length 0.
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

    @Override
    public boolean equals(final Object obj) {
      // Same reference is equal; other types are left to the base class.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof StrategyArrDTO)) {
        return super.equals(obj);
      }
      StrategyArrDTO other = (StrategyArrDTO) obj;

      // Compares text through the String getters, so cached forms do not affect the result.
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

    @Override
    public int hashCode() {
      // 0 marks an uncomputed hash; the value is cached after the first call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing as Data: descriptor, then each field's number with 37 and value with 53, then
      // unknown fields with 29.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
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
      // Parses a stand-alone entry; Data's parser calls the same PARSER for nested entries.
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
      // InputStream overloads report read failures as IOException.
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
      // Length-prefixed form for reading several entries back to back from one stream; it returns
      // null when the stream is already at its end.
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
      // Reads from the CodedInputStream's current position.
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
      // A fresh empty builder through the default instance's toBuilder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(StrategyArrDTO prototype) {
      // Copies the non-default fields of prototype into a fresh builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gets a bare builder; any other entry is merged into a new one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Builder bound to a parent; Data.Builder makes these through its field builder, so edits to
      // an entry mark the Data.Builder changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.fn.sdk.Response.banner.StrategyArrDTO}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        StrategyArrDTOOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Builder for one entry: nine plain fields with no list and no field builders.
        return internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                StrategyArrDTO.class, Builder.class);
      }

      // Construct using StrategyArrDTO.newBuilder()
      private Builder() {
        // Private: builders come from newBuilder, toBuilder or a parent's field builder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        // The parent link carries change notices to the enclosing builder.
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // StrategyArrDTO has no message-typed fields, so there is no field builder to create.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets all nine fields to the proto3 defaults.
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
        return internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_descriptor;
      }

      @Override
      public StrategyArrDTO getDefaultInstanceForType() {
        return StrategyArrDTO.getDefaultInstance();
      }

      @Override
      public StrategyArrDTO build() {
        // isInitialized is always true here, so the result of buildPartial is returned as is.
        StrategyArrDTO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public StrategyArrDTO buildPartial() {
        // Copies all nine fields; with no repeated field there is no list to freeze and no flags
        // to reset.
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
        // Marks this builder clean, so the next change notifies the parent builder again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // These overrides only call the base versions and narrow the return type to Builder.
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
        // A StrategyArrDTO is merged by the typed overload; any other message goes through the
        // descriptor-based base merge.
        if (other instanceof StrategyArrDTO) {
          return mergeFrom((StrategyArrDTO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(StrategyArrDTO other) {
        // The default instance is a no-op. Non-empty strings and non-zero ints in other overwrite;
        // empty and zero ones leave this builder's values. Example: this has AdsId "a" and IsTest
        // 0, other has AdsId "" and IsTest 1; the result keeps AdsId "a" and sets IsTest 1.
        if (other == StrategyArrDTO.getDefaultInstance()) return this;
        if (!other.getAppId().isEmpty()) {
          // Copies the raw stored object, whichever form other had cached.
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
        // Called even when every field of other was a default.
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
        // Parses, then merges; on a parse error the partial entry is merged before the rethrow, so
        // fields read before the failure are kept.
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

      /**
       * Builder's copy of AppId: a String or ByteString, not volatile.
       */
      private Object appId_ = "";
      /**
       * <code>string AppId = 1;</code>
       * @return The appId.
       */
      public String getAppId() {
        // Decodes and caches a ByteString value set through setAppIdBytes.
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
       * @return The bytes for appId.
       */
      public ByteString
          getAppIdBytes() {
        // Encodes and caches the String value as UTF-8.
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
       * @param value The appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Rejects null; an empty String acts like clearing.
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string AppId = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppId() {
        
        // Restores the empty default from the default instance.
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      /**
       * <code>string AppId = 1;</code>
       * @param value The bytes for appId to set.
       * @return This builder for chaining.
       */
      public Builder setAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bytes must be valid UTF-8 before they are stored.
  checkByteStringIsUtf8(value);
        
        appId_ = value;
        onChanged();
        return this;
      }

      private Object channelIdentifier_ = "";
      /**
       * <code>string ChannelIdentifier = 2;</code>
       * @return The channelIdentifier.
       */
      public String getChannelIdentifier() {
        // Lazy String conversion for ChannelIdentifier in the builder.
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
       * @return The bytes for channelIdentifier.
       */
      public ByteString
          getChannelIdentifierBytes() {
        // Lazy byte conversion for ChannelIdentifier in the builder.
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
       * @param value The channelIdentifier to set.
       * @return This builder for chaining.
       */
      public Builder setChannelIdentifier(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Stores the value after the null check and notifies any parent.
        channelIdentifier_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ChannelIdentifier = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannelIdentifier() {
        
        // Restores the empty default.
        channelIdentifier_ = getDefaultInstance().getChannelIdentifier();
        onChanged();
        return this;
      }
      /**
       * <code>string ChannelIdentifier = 2;</code>
       * @param value The bytes for channelIdentifier to set.
       * @return This builder for chaining.
       */
      public Builder setChannelIdentifierBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check, then store.
  checkByteStringIsUtf8(value);
        
        channelIdentifier_ = value;
        onChanged();
        return this;
      }

      private Object adsId_ = "";
      /**
       * <code>string AdsId = 3;</code>
       * @return The adsId.
       */
      public String getAdsId() {
        // Lazy String conversion for AdsId in the builder.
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
       * @return The bytes for adsId.
       */
      public ByteString
          getAdsIdBytes() {
        // Lazy byte conversion for AdsId in the builder.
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
       * @param value The adsId to set.
       * @return This builder for chaining.
       */
      public Builder setAdsId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; otherwise the value replaces the old one.
        adsId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string AdsId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAdsId() {
        
        adsId_ = getDefaultInstance().getAdsId();
        onChanged();
        return this;
      }
      /**
       * <code>string AdsId = 3;</code>
       * @param value The bytes for adsId to set.
       * @return This builder for chaining.
       */
      public Builder setAdsIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check before the bytes replace AdsId.
  checkByteStringIsUtf8(value);
        
        adsId_ = value;
        onChanged();
        return this;
      }

      private Object thirdAdsId_ = "";
      /**
       * <code>string ThirdAdsId = 4;</code>
       * @return The thirdAdsId.
       */
      public String getThirdAdsId() {
        // Lazy String conversion for ThirdAdsId in the builder.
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
       * @return The bytes for thirdAdsId.
       */
      public ByteString
          getThirdAdsIdBytes() {
        // Lazy byte conversion for ThirdAdsId in the builder.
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
       * @param value The thirdAdsId to set.
       * @return This builder for chaining.
       */
      public Builder setThirdAdsId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; otherwise the value replaces the old one.
        thirdAdsId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAdsId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearThirdAdsId() {
        
        thirdAdsId_ = getDefaultInstance().getThirdAdsId();
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAdsId = 4;</code>
       * @param value The bytes for thirdAdsId to set.
       * @return This builder for chaining.
       */
      public Builder setThirdAdsIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check before the bytes replace ThirdAdsId.
  checkByteStringIsUtf8(value);
        
        thirdAdsId_ = value;
        onChanged();
        return this;
      }

      private Object thirdAppId_ = "";
      /**
       * <code>string ThirdAppId = 5;</code>
       * @return The thirdAppId.
       */
      public String getThirdAppId() {
        // Lazy String conversion for ThirdAppId in the builder.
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
       * @return The bytes for thirdAppId.
       */
      public ByteString
          getThirdAppIdBytes() {
        // Lazy byte conversion for ThirdAppId in the builder.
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
       * @param value The thirdAppId to set.
       * @return This builder for chaining.
       */
      public Builder setThirdAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; otherwise the value replaces the old one.
        thirdAppId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAppId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearThirdAppId() {
        
        thirdAppId_ = getDefaultInstance().getThirdAppId();
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdAppId = 5;</code>
       * @param value The bytes for thirdAppId to set.
       * @return This builder for chaining.
       */
      public Builder setThirdAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check before the bytes replace ThirdAppId.
  checkByteStringIsUtf8(value);
        
        thirdAppId_ = value;
        onChanged();
        return this;
      }

      private int isTest_ ;
      /**
       * <code>int32 IsTest = 6;</code>
       * @return The isTest.
       */
      @Override
      public int getIsTest() {
        return isTest_;
      }
      /**
       * <code>int32 IsTest = 6;</code>
       * @param value The isTest to set.
       * @return This builder for chaining.
       */
      public Builder setIsTest(int value) {
        
        // Any int is accepted; 0 is left out on write, the same as clearing.
        isTest_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 IsTest = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsTest() {
        
        isTest_ = 0;
        onChanged();
        return this;
      }

      private Object secretKey_ = "";
      /**
       * <code>string SecretKey = 7;</code>
       * @return The secretKey.
       */
      public String getSecretKey() {
        // Lazy String conversion for field 7 in the builder.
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
       * @return The bytes for secretKey.
       */
      public ByteString
          getSecretKeyBytes() {
        // Lazy byte conversion for field 7 in the builder.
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
       * @param value The secretKey to set.
       * @return This builder for chaining.
       */
      public Builder setSecretKey(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; the value is kept as given.
        secretKey_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string SecretKey = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearSecretKey() {
        
        secretKey_ = getDefaultInstance().getSecretKey();
        onChanged();
        return this;
      }
      /**
       * <code>string SecretKey = 7;</code>
       * @param value The bytes for secretKey to set.
       * @return This builder for chaining.
       */
      public Builder setSecretKeyBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check before the bytes replace field 7.
  checkByteStringIsUtf8(value);
        
        secretKey_ = value;
        onChanged();
        return this;
      }

      private int isLogo_ ;
      /**
       * <code>int32 IsLogo = 8;</code>
       * @return The isLogo.
       */
      @Override
      public int getIsLogo() {
        return isLogo_;
      }
      /**
       * <code>int32 IsLogo = 8;</code>
       * @param value The isLogo to set.
       * @return This builder for chaining.
       */
      public Builder setIsLogo(int value) {
        
        // Any int is accepted; 0 is left out on write.
        isLogo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>int32 IsLogo = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsLogo() {
        
        isLogo_ = 0;
        onChanged();
        return this;
      }

      private Object thirdUnitId_ = "";
      /**
       * <code>string ThirdUnitId = 9;</code>
       * @return The thirdUnitId.
       */
      public String getThirdUnitId() {
        // Lazy String conversion for ThirdUnitId in the builder.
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
       * @return The bytes for thirdUnitId.
       */
      public ByteString
          getThirdUnitIdBytes() {
        // Lazy byte conversion for ThirdUnitId in the builder.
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
       * @param value The thirdUnitId to set.
       * @return This builder for chaining.
       */
      public Builder setThirdUnitId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        // Null is rejected; otherwise the value replaces the old one.
        thirdUnitId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdUnitId = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearThirdUnitId() {
        
        thirdUnitId_ = getDefaultInstance().getThirdUnitId();
        onChanged();
        return this;
      }
      /**
       * <code>string ThirdUnitId = 9;</code>
       * @param value The bytes for thirdUnitId to set.
       * @return This builder for chaining.
       */
      public Builder setThirdUnitIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 check before the bytes replace ThirdUnitId.
  checkByteStringIsUtf8(value);
        
        thirdUnitId_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Ignores the given set, matching the empty set reported by getUnknownFields.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Likewise ignores the given set.
        return this;
      }

    }

    /**
     * Shared default entry, compared by reference in newBuilder, toBuilder and mergeFrom.
     */
    private static final StrategyArrDTO DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new StrategyArrDTO();
    }

    public static StrategyArrDTO getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Data's parsing constructor calls this parser, through StrategyArrDTO.parser(), once for each
     * field-6 record.
     */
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

    /**
     * Exposes the single PARSER instance; Data's parsing constructor reads entries with it.
     */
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
   * Filled exactly once by the static block below; the message classes read them through their
   * getDescriptor and internalGetFieldAccessorTable methods.
   */
  private static final Descriptors.Descriptor
    internal_static_com_fn_sdk_Response_banner_Data_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_fn_sdk_Response_banner_Data_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // File-level descriptor, set by the static block; message descriptors are looked up from it by
    // index.
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split over string literals that join into one element. It must
    // agree with the tags and field numbers coded into the classes above: parsing and writing use
    // those constants, while reflection and the accessor tables use this descriptor.
    String[] descriptorData = {
      "\n\014banner.proto\022\032com.fn.sdk.Response.bann" +
      "er\032\031google/protobuf/any.proto\"\215\002\n\004Data\022" +
      "\022\n\nDynamicKey\030\001 \001(\t\022\032\n\022StrategyIdentifi" +
      "er\030\002 \001(\005\022\023\n\013StrategyStr\030\003 \001(\t\022\026\n\016Parall" +
      "elNumber\030\004 \001(\005\022\017\n\007OrderId\030\005 \001(\t\022B\n\016Strat" +
      "egyArrDTO\030\006 \003(\0132*.com.fn.sdk.Response.ba" +
      "nner.StrategyArrDTO\022\021\n\tIsPreload\030\007 \001(\005\022\016" +
      "\n\006IsExt1\030\010 \001(\005\022\016\n\006IsExt2\030\t \001(\005\022\016\n\006IsExt" +
      "3\030\n \001(\t\022\020\n\010DataJson\030\013 \001(\t\"\271\001\n\016StrategyA" +
      "rrDTO\022\r\n\005AppId\030\001 \001(\t\022\031\n\021ChannelIdentifi" +
      "er\030\002 \001(\t\022\r\n\005AdsId\030\003 \001(\t\022\022\n\nThirdAdsId\030\004" +
      " \001(\t\022\022\n\nThirdAppId\030\005 \001(\t\022\016\n\006IsTest\030\006 \001(" +
      "\005\022\021\n\tSecretKey\030\007 \001(\t\022\016\n\006IsLogo\030\010 \001(\005\022\023\n" +
      "\013ThirdUnitId\030\t \001(\tb\006proto3"
    };
    // Builds the FileDescriptor from the data above, resolving its one dependency against
    // AnyProto's descriptor.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.google.protobuf.AnyProto.getDescriptor(),
        });
    // Message types are indexed in declaration order: 0 is Data, 1 is StrategyArrDTO.
    internal_static_com_fn_sdk_Response_banner_Data_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must follow the field order, and each is the suffix of the accessors found by
    // reflection; for example DynamicKey binds getDynamicKey, setDynamicKey and clearDynamicKey.
    internal_static_com_fn_sdk_Response_banner_Data_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_fn_sdk_Response_banner_Data_descriptor,
        new String[] { "DynamicKey", "StrategyIdentifier", "StrategyStr", "ParallelNumber", "OrderId", "StrategyArrDTO", "IsPreload", "IsExt1", "IsExt2", "IsExt3", "DataJson", });
    internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Same binding for the nine StrategyArrDTO fields, in field-number order from AppId to
    // ThirdUnitId.
    internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_fn_sdk_Response_banner_StrategyArrDTO_descriptor,
        new String[] { "AppId", "ChannelIdentifier", "AdsId", "ThirdAdsId", "ThirdAppId", "IsTest", "SecretKey", "IsLogo", "ThirdUnitId", });
    com.google.protobuf.AnyProto.getDescriptor();
  }

}
