/*
 * Service for equipment records built on EquipmentDao. Lookups by list or primary key pass
 * straight through. add, edit and delete turn the mapper's affected-row counts into a Result
 * holding a success flag and a message string. findByName runs a wildcard match and refuses null
 * or empty names.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.EquipmentDao;
import com.valsarix.vm.entity.EquipmentEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * @Description: 设备表Service
 */
@Service
public class EquipmentService {

    @Autowired
    private EquipmentDao equipmentDao;

    public List<EquipmentEntity> listAll() {
        return equipmentDao.listAll();
    }

    // 查询全部记录
    public List<EquipmentEntity> getAllRecord() {
        // With no criteria added, this Example selects every equipment row.
        Example example = new Example(EquipmentEntity.class);
        return equipmentDao.selectByExample(example);
    }

    /**
     * 新增设备信息
     * @param data record
     * @return result
     */
    public Result<String> add(EquipmentEntity data) {
        // Clearing the id makes the database assign the key; insertSelective skips null
        // properties.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = equipmentDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加信息失败!";
        }else {
            msg = "添加信息成功!";
        }

        return Result.result(flag, msg, msg);
    }

    /**
     * 根据主键删除
     * @param ids
     * @return
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";

        // Deletes each id separately and keeps going after a miss. Any miss makes the whole Result
        // fail, and the message lists every id with its outcome.
        for (Integer id : ids) {
            int index = equipmentDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "信息删除失败!"+ id +";";
            }else{
                msg = msg + "信息删除成功!"+ id +";";
            }
        }

        return Result.result(flag, msg, msg);
    }

    public Result<String> edit(EquipmentEntity data) {
        boolean flag = true;
        String msg = "";
        // The row is looked up first so a missing id gives "not exists" instead of a failed
        // update; only non-null fields are then written.
        EquipmentEntity tmpData = equipmentDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = equipmentDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "信息修改失败";
            } else {
                msg = "信息修改成功";
            }
        } else {
            flag = false;
            msg = "信息不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * 根据设备名称模糊查询
     * @param name
     * @return
     */
    public Result<List<EquipmentEntity>> findByName(String name){
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空", null);
        }
        // A name of "pump" becomes the pattern "%pump%", matching it anywhere in the name.
        List<EquipmentEntity> list = equipmentDao.findByName("%" + name + "%");
        return Result.success(list);
    }

    public EquipmentEntity getEquipment(Integer id) {
        return equipmentDao.selectByPrimaryKey(id);
    }

}
