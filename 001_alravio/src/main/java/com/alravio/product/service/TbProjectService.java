package com.alravio.product.service;

import com.baomidou.mybatisplus.service.IService;
import com.alravio.product.entity.TbProject;
import com.alravio.product.entity.TbProjectPerson;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 项目表 服务类
 * </p>
 *
 */
public interface TbProjectService extends IService<TbProject> {

    /**
     * Returns insurance plan data for a project as a map.
     */
    Map<String, Object> getInsurancePlanMap(String projectId);

    /**
     * Lists the projects for one broker.
     */
    List<TbProject> queryProjectList(String brokerId);

    /**
     * Saves the project together with its list of insured persons.
     */
    void saveProject(TbProject tbProject, List<TbProjectPerson> persons);

    /**
     * Deletes the record for a project.
     */
    void delRecord(String projectId);

    /**
     * 通过personId和projectId查询受保人
     *
     * @param projectId 项目id
     * @param personId  人员id
     * @return 受保人信息
     */
    Map<String, Object> getPersonPlanMap(Integer personId, String projectId);

    /**
     * Looks up a project by its project id.
     */
    TbProject queryProjectByProId(String projectId);

    /**
     * 对标器初始化方法
     *
     * @param projectId
     * @return
     */
    Map<String, Object> initTopic(String projectId);

    /**
     * 修改保障信息
     *
     * @param project
     */
    void edit(TbProject project);

    /**
     * 再次编辑
     *
     * @param projectId
     * @return
     */
    List<Map<String, Object>> editAgain(String projectId);

    /**
     * 保存快照
     *
     * @param projectId
     * @return
     */
    String saveSnapShoot(String projectId);

    /**
     * 查询快照详情
     *
     * @param snapShootId
     * @return
     */
    Map<String, Object> getSnapShoot(String snapShootId);

    /**
     * 查询计划详情
     *
     * @param snId 快照id加方案id
     * @return
     */
    Map<String, Object> getPlanDetailSn(String snId);

    /**
     * 删除减一
     *
     * @param projectId
     */
    void delProductNum(String projectId, Integer personId);

    /**
     * 受保人数加一
     *
     * @param projectId
     */
    void addPersonNum(String projectId, Integer personId);

}
