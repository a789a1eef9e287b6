package unnamed;

/** What turns a picked or shared video into one ready to send (MediaHelper.prepareVideo). */
public interface VideoPreparer {}
