package cj.mobile.ad;

/** An ad ready to be shown by the SDK itself ("sup"); AdSuccessHandler publishes it in AdContextHolder. */
public interface AdSource {
}
