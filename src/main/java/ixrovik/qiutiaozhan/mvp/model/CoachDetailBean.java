package ixrovik.qiutiaozhan.mvp.model;

//包括教练特长 训练模式 教练评论，有专门的实体类保存
public class CoachDetailBean {

    //1：训练模式 2：教练训练 3：教练评价
    public int page;

    /**
     * Exactly one of isTheme, isCourse or isComment is meant to be true. It selects which of
     * theme, train or coachComment is filled for this row.
     */
    public boolean isTheme;
    public Theme theme;

    //看下我训练的
    public boolean isCourse;
    /**
     * Reuses MyTrainBean.Train, so changes to that type affect this row.
     */
    public MyTrainBean.Train train;

    public boolean isComment;
    public CoachComment coachComment;
}
