package com.demo.lijiang.module.iModule;

/**
 * Topic actions take numeric ids as long, while the topic query and details calls take strings.
 */
public interface ITopicModule {
      //评论  topic_id  user_id   content
      void addComment(long topic_id, long user_id, String content);
      //分享  topic_id   user_id
      void forwardDang(long topic_id, long user_id);
      //取消点赞  topic_id
      void cancelGovGoods(long topic_id);
      //点赞  topic_id    user_id
      void govGoods(long topic_id, long user_id);

      void queryGovTopic(String tag,String label);
      //话题详情
     void LatestMessaged(String topic_id);
}
