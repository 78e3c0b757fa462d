/*
 * Response for comments and interactions. list holds the main entries, info a single Comment, and
 * likesInfoList the likes, all as the same Comment type.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.util.List;

public class CommentList {

    public String code;
    public String msg;
    public List<Comment> list;
    public Comment info;

    public List<Comment> likesInfoList;


    //互动消息列表
    public class Comment {
        public boolean isComment;
        public String commentId;//评论id
        public String customerHeadimg;//评论人头像
        public String customerId;//评论人id
        public String customerName;//评论人名字
        public String customerSex;
        public String createTime;//最新评论时间
        public String customerType;//评论人身份
        public String type;//1评论,2回复,3点赞,4取消点赞,5互动消息
        public String circleComment;//评论回复内容
        public String reCustomerId;//被评论id
        public String reCustomerName;//被评论名字
        public String reCustomerSex;
        public boolean isEmpty;
        public String realNameAuthStatus;//被评论用户认证状态
    }
}
